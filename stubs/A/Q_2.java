// Stand-in for Compose's LazyListState: only the members this program calls.
package A;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class Q_2 {
    /** The scroll still to be consumed. */
    public float g;
    /** The layout info. */
    public final MutableStateFlow<z_2> e;
    /** Whether a lookahead pass has run. */
    public boolean b;
    /** The approach pass's layout info. */
    public z_2 c;
    /** Remeasures the list; set by the layout. */
    public P0.K_2 j;
    /** Set to make the items place again. */
    public final MutableStateFlow<Object> r_3 = StateFlowKt.MutableStateFlow(null);

    public Q_2(z_2 layoutInfo) {
        e = StateFlowKt.MutableStateFlow(layoutInfo);
    }

    /** canScrollForward */
    public boolean b() {
        return e.getValue().scrollOffset < e.getValue().maxOffset;
    }

    /** canScrollBackward */
    public boolean d() {
        return e.getValue().scrollOffset > 0;
    }

    /** layoutInfo */
    public z_2 g() {
        return e.getValue();
    }

    /** applyMeasureResult: the result becomes the layout info, and its scroll is consumed. */
    public void f(z_2 result, boolean isLookingAhead, boolean visibleItemsStayedTheSame) {
        e.setValue(result);
        g -= result.consumedScroll;
    }

    /** notifyPrefetchOnScroll: this stand-in has no prefetcher. */
    public void h(float delta, z_2 layoutInfo) {
    }
}
