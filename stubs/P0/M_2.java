// Stand-in for Compose's LayoutNodeDrawScope record wrapper (kind 0, the only one here): runs the
// block with the scope drawing the given node into the recording scope's canvas.
package P0;

import androidx.compose.ui.graphics.drawscope.DrawContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class M_2 implements Function1<Object, Unit> {
    private final N_2 scope;
    private final p_2 node;
    private final Function1<Object, ?> block;

    public M_2(N_2 scope, p_2 node, Function1<Object, ?> block, int kind) {
        this.scope = scope;
        this.node = node;
        this.block = block;
    }

    @Override
    public Unit invoke(Object recordScope) {
        DrawContext context = scope.d.context;
        p_2 drawn = scope.e;
        scope.d.context = ((z0.d_2) recordScope).h0();
        scope.e = node;
        try {
            block.invoke(scope);
        } finally {
            scope.d.context = context;
            scope.e = drawn;
        }
        return Unit.INSTANCE;
    }
}
