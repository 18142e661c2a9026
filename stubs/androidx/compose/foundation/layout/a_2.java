// Stand-in for Compose's padding and height modifiers: each adds its element with its values.
package androidx.compose.foundation.layout;

import q0.r_2;

public final class a_2 {
    private a_2() {
    }

    public static r_2 o(r_2 modifier, float horizontal, float vertical) {
        return modifier.then("padding(" + horizontal + ", " + vertical + ")");
    }

    /** Bit 0 of the mask leaves horizontal at its default of 0, bit 1 vertical. */
    public static r_2 p(r_2 modifier, float horizontal, float vertical, int mask) {
        return o(modifier, (mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical);
    }

    public static r_2 n(r_2 modifier, float height) {
        return modifier.then("height(" + height + ")");
    }
}
