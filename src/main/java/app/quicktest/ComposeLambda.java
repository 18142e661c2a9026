/*
 * Supplies five composable bodies for the quick-test screen, each a Function3 instance whose
 * variant selects the branch in invoke. Variants 0 to 2 check that the receiver is not null and
 * pass the run, cancel or close string to h6.b; variant 3 passes the results section string with a
 * style and colour read from the composer; variant 4 calls x.e_2.d with a modifier built from 12.
 * Every branch uses the changed flags and composer.D() to choose between emitting and calling
 * composer.U(), then returns Unit.INSTANCE.
 */
package app.quicktest;

import X.F6;
import X.G6;
import X.h6;

import com.openminis.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.StringResources;

public final class ComposeLambda implements Function3 {
    /**
     * Shared instances created at class load; variants 0 to 4 match the case labels in invoke, and
     * any other number given to the public constructor falls into the default branch.
     */
    public static final ComposeLambda primaryButtonLabel = new ComposeLambda(0);
    public static final ComposeLambda secondaryButtonLabel = new ComposeLambda(1);
    public static final ComposeLambda tertiaryButtonLabel = new ComposeLambda(2);
    public static final ComposeLambda sectionTitleItem = new ComposeLambda(3);
    public static final ComposeLambda spacingItem = new ComposeLambda(4);
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter((x.m0_2) obj, "$this$MinisTextButton");
                e0.s_2 composer = (e0.s_2) obj2;
                // Content is emitted unless the flags masked with 17 equal 16 and composer.D()
                // returns true; for example flags 16 with D() true take the else branch, while
                // flags 17 always emit because 17 & 17 is 17.
                if ((((Number) obj3).intValue() & 17) != 16 || !composer.D()) {
                    h6.b(StringResources.stringResource(R.string.qt_run, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((x.m0_2) obj, "$this$MinisTextButton");
                e0.s_2 composer2 = (e0.s_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer2.D()) {
                    h6.b(StringResources.stringResource(R.string.qt_cancel, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.U();
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((x.m0_2) obj, "$this$MinisTextButton");
                e0.s_2 composer3 = (e0.s_2) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !composer3.D()) {
                    h6.b(StringResources.stringResource(R.string.qt_close, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.U();
                }
                return Unit.INSTANCE;
            case 3:
                androidx.compose.foundation.lazy.a_2 lazyItemScope = (androidx.compose.foundation.lazy.a_2) obj;
                e0.s_2 composer4 = (e0.s_2) obj2;
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((((Number) obj3).intValue() & 17) != 16 || !composer4.D()) {
                    String string = StringResources.stringResource(R.string.qt_section_results, composer4);
                    // The style comes from field o of the F6 value the composer returns for G6.a,
                    // and the colour from field s of the X.w0_2 value for X.y0_2.a.
                    a1.P_2 textStyle = ((F6) composer4.j(G6.a)).o;
                    long color = ((X.w0_2) composer4.j(X.y0_2.a)).s;
                    h6.b(string, androidx.compose.foundation.layout.a_2.o(q0.o_2.a, 24, 2), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer4, 48, 0, 65528);
                } else {
                    composer4.U();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.a_2 lazyItemScope2 = (androidx.compose.foundation.lazy.a_2) obj;
                e0.s_2 composer5 = (e0.s_2) obj2;
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                if ((((Number) obj3).intValue() & 17) != 16 || !composer5.D()) {
                    // The default branch also serves any variant outside 0 to 3; it emits only
                    // this call, with a modifier built from q0.o_2.a and 12.
                    x.e_2.d(composer5, androidx.compose.foundation.layout.a_2.n(q0.o_2.a, 12));
                } else {
                    composer5.U();
                }
                return Unit.INSTANCE;
        }
    }

    public ComposeLambda(int variant) {
        this.variant = variant;
    }
}
