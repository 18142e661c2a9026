// Stand-in for Compose's CanvasDrawScope: draws through the draw context it is pointed at.
package androidx.compose.ui.graphics.drawscope;

public final class CanvasDrawScope implements z0.d_2 {
    public DrawContext context;
    private final float density;

    public CanvasDrawScope(DrawContext context, float density) {
        this.context = context;
        this.density = density;
    }

    @Override
    public DrawContext h0() {
        return context;
    }

    @Override
    public long d() {
        return context.size;
    }

    @Override
    public float R(float dp) {
        return dp * density;
    }
}
