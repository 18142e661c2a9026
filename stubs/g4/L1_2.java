// Stand-in for OkHttp's task logger: FINE lines about a task on the task runner's logger.
package g4;

import o5.a_2;
import o5.c_2;
import o5.d_2;

public final class L1_2 {
    private L1_2() {
    }

    public static void S(a_2 task, c_2 queue, String message) {
        d_2.j.fine(queue.name + " " + message + ": " + task.name);
    }

    /** Gives a duration in nanoseconds in s, ms or µs, whichever is the largest whole unit. */
    public static String a0(long nanos) {
        if (Math.abs(nanos) >= 1_000_000_000L) {
            return nanos / 1_000_000_000L + " s";
        }
        if (Math.abs(nanos) >= 1_000_000L) {
            return nanos / 1_000_000L + " ms";
        }
        return nanos / 1_000L + " µs";
    }
}
