// Stand-in for Compose's LayoutNodeDrawScope: draws through its CanvasDrawScope (d); drawContent (a)
// draws the node (e).
package P0;

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;

/**
 * Forwards h0, d and R to the CanvasDrawScope d, so repointing d.context (as M_2 does) redirects
 * this scope's drawing.
 */
public final class N_2 implements z0.d_2 {
    public final CanvasDrawScope d;
    public p_2 e;
    private final m1.m_2 layoutDirection;

    public N_2(CanvasDrawScope d, p_2 e, m1.m_2 layoutDirection) {
        this.d = d;
        this.e = e;
        this.layoutDirection = layoutDirection;
    }

    public m1.m_2 getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public DrawContext h0() {
        return d.h0();
    }

    @Override
    public long d() {
        return d.d();
    }

    @Override
    public float R(float dp) {
        return d.R(dp);
    }

    public void a() {
        e.draw(this);
    }
}
