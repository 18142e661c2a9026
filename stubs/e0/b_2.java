// Stand-in for Compose runtime's static helpers: changed flags and the node updater.
package e0;

public final class b_2 {
    private b_2() {
    }

    /** The stand-in tracks no parameter stability, so the flags pass as they are. */
    public static int I(int flags) {
        return flags;
    }

    public static void F(P0.h_2 setter, s_2 composer, Object value) {
        composer.apply(value, setter);
    }
}
