// Stand-in for Compose Material's LocalTypography: a composition local, as its default factory.
package X;

import kotlin.jvm.functions.Function0;

public final class G6 {
    public static final Function0<F6> a = F6::new;

    private G6() {
    }
}
