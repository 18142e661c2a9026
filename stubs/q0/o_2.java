// Stand-in for Compose's Modifier companion: the empty modifier.
package q0;

public final class o_2 extends r_2 {
    public static final o_2 a = new o_2();

    private o_2() {
        super("");
    }
}
