// Stand-in for Compose Material's LocalColorScheme: a composition local, as its default factory.
package X;

import kotlin.jvm.functions.Function0;

public final class y0_2 {
    public static final Function0<w0_2> a = () -> new w0_2(0xFF49454FL);

    private y0_2() {
    }
}
