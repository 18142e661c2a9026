// Stand-in for Compose's GraphicsLayer: g records the drawing into a bitmap of the given size, c
// draws that bitmap (the parent layer is not tracked here).
package A0;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;

import kotlin.jvm.functions.Function1;

public final class e_2 {
    private Bitmap bitmap;

    public void g(z0.d_2 density, m1.m_2 layoutDirection, long size, Function1<Object, ?> block) {
        int width = (int) (size >> 32);
        int height = (int) size;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        long floatSize = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
        DrawContext context = new DrawContext(new x0.p_2(new Canvas(bitmap)), floatSize);
        context.f = this;
        block.invoke(new CanvasDrawScope(context, density.R(1.0f)));
    }

    public void c(x0.p_2 canvas, e_2 parent) {
        x0.c_2.a(canvas).drawBitmap(bitmap, 0.0f, 0.0f, null);
    }
}
