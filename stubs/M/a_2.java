// Stand-in for Compose's text context menu data node: r builds the node's menu items.
package M;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 implements P0.H0_2 {
    public final Function1<I.a_2, Unit> r;

    public a_2(Function1<I.a_2, Unit> r) {
        this.r = r;
    }
}
