// Stand-in for Compose's Rect(offset, size) builder.
package shapes;

import geometry.Bounds;

public final class Geometry {
    private Geometry() {
    }

    /** The rectangle at a packed offset with a packed float size. */
    public static Bounds rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new Bounds(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
}
