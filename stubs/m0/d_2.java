// Stand-in for Compose's ComposableLambda: hands the call on to the lambda it wraps.
package m0;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class d_2 {
    private final Object block;

    public d_2(Object block) {
        this.block = block;
    }

    public Object invoke(Object p1, Object p2, Object p3) {
        return ((Function3) block).invoke(p1, p2, p3);
    }

    public Object invoke(Object p1, Object p2) {
        return ((Function2) block).invoke(p1, p2);
    }
}
