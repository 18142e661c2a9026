// Stand-in for Compose Material's Typography: the one text style read here.
package X;

public final class F6 {
    public final a1.P_2 o = new a1.P_2();
}
