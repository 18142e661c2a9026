// Stand-in for Compose's column measure policy: it keeps its arrangement and alignment.
package x;

public final class w_2 implements N0.b0_2 {
    public final l_2 arrangement;
    public final q0.c_2 alignment;

    w_2(l_2 arrangement, q0.c_2 alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
