// Stand-in for Compose's Alignment constants: Start (p) and TopStart (d).
package q0;

public final class c_2 {
    public static final c_2 d = new c_2();
    public static final c_2 p = new c_2();

    private c_2() {
    }
}
