// Stand-in for Compose's Canvas: the android.graphics.Canvas it draws on.
package x0;

import android.graphics.Canvas;

public final class p_2 {
    final Canvas nativeCanvas;

    public p_2(Canvas nativeCanvas) {
        this.nativeCanvas = nativeCanvas;
    }
}
