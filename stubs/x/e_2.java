// Stand-in for Compose's Spacer: the composer records the modifier it gets.
package x;

public final class e_2 {
    private e_2() {
    }

    public static void d(e0.s_2 composer, q0.r_2 modifier) {
        composer.spacers.add(modifier);
    }
}
