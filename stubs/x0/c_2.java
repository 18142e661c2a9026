// Stand-in for Compose's AndroidCanvas helpers: a gives a canvas's android.graphics.Canvas.
package x0;

import android.graphics.Canvas;

public final class c_2 {
    private c_2() {
    }

    public static Canvas a(p_2 canvas) {
        return canvas.nativeCanvas;
    }
}
