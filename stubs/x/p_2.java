// Stand-in for Compose's box measure policy: it keeps its alignment and constraint flag.
package x;

public final class p_2 implements N0.b0_2 {
    public final q0.c_2 alignment;
    public final boolean propagateMinConstraints;

    private p_2(q0.c_2 alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    public static N0.b0_2 d(q0.c_2 alignment, boolean propagateMinConstraints) {
        return new p_2(alignment, propagateMinConstraints);
    }
}
