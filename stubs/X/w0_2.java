// Stand-in for Compose Material's ColorScheme: the one colour read here, as ARGB.
package X;

public final class w0_2 {
    public final long s;

    public w0_2(long s) {
        this.s = s;
    }
}
