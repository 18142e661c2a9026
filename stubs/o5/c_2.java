// Stand-in for OkHttp's TaskQueue: a named queue whose tasks its runner runs.
package o5;

public final class c_2 {
    public final d_2 a;
    public final String name;

    public c_2(d_2 a, String name) {
        this.a = a;
        this.name = name;
    }

    /** Makes task ready to run. */
    public void schedule(a_2 task) {
        synchronized (a) {
            task.c_3 = this;
            a.ready.add(task);
        }
    }
}
