// Stand-in for OkHttp's TaskRunner: the ready tasks in order, run on its backend's threads.
package o5;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public final class d_2 {
    public static final Logger j = Logger.getLogger(d_2.class.getName());
    public final f1.A_2 a;
    final ArrayDeque<a_2> ready = new ArrayDeque<>();

    public d_2(f1.A_2 a) {
        this.a = a;
    }

    /** Takes the next ready task, or null when none is left; the caller holds this runner's monitor. */
    public a_2 c() {
        return ready.poll();
    }

    /** Runs task on the calling thread. */
    public static void a(d_2 runner, a_2 task) {
        task.runOnce();
    }
}
