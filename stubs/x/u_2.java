// Stand-in for Compose's columnMeasurePolicy.
package x;

public final class u_2 {
    private u_2() {
    }

    /**
     * Builds a new policy on each call and ignores composer and changed, whereas Compose remembers
     * the policy across recompositions.
     */
    public static w_2 a(l_2 arrangement, q0.c_2 alignment, e0.s_2 composer, int changed) {
        return new w_2(arrangement, alignment);
    }
}
