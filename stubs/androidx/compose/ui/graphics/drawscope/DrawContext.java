// Stand-in for Compose's DrawContext: the canvas (b), the size, and the graphics layer drawn into (f).
package androidx.compose.ui.graphics.drawscope;

public final class DrawContext {
    private final x0.p_2 canvas;
    public final long size;
    public A0.e_2 f;

    public DrawContext(x0.p_2 canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public x0.p_2 b() {
        return canvas;
    }
}
