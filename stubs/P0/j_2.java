// Stand-in for ComposeUiNode's companion: the node constructor and the property setters.
package P0;

public final class j_2 {
    public static final i_2 b = new i_2();
    /** The modifier, the composition locals, the measure policy and the composite key hash. */
    public static final h_2 d = new h_2();
    public static final h_2 e = new h_2();
    public static final h_2 f = new h_2();
    public static final h_2 g = new h_2();

    private j_2() {
    }
}
