// Stand-in for Compose's text context menu node that builds its items with the Context: t builds them.
package M;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class b_2 {
    public final Function2<I.a_2, Context, Unit> t;

    public b_2(Function2<I.a_2, Context, Unit> t) {
        this.t = t;
    }
}
