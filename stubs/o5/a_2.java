// Stand-in for OkHttp's Task: a named piece of work that its queue's runner runs.
package o5;

public abstract class a_2 {
    public final String name;
    /** The queue the task is scheduled on, or null before it is. */
    public c_2 c_3;

    protected a_2(String name) {
        this.name = name;
    }

    public abstract void runOnce();
}
