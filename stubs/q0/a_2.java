// Stand-in for Compose's materializeModifier: the stand-in's modifiers need no composing.
package q0;

public final class a_2 {
    private a_2() {
    }

    public static r_2 d(e0.s_2 composer, r_2 modifier) {
        return modifier;
    }
}
