package ui;

import X.F6;
import X.G6;
import X.h6;

import app.quicktest.DispatchLambda;

/**
 * The header of a quick test row: its text in the typography's style, restarting with it through
 * DispatchLambda.
 */
public final class TestHeaders {
    private TestHeaders() {
    }

    public static void testHeader(String text, q0.r_2 modifier, e0.s_2 composer, int changed) {
        if ((changed & 1) != 0 || !composer.D()) {
            a1.P_2 textStyle = ((F6) composer.j(G6.a)).o;
            h6.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532);
        } else {
            composer.U();
        }
        composer.endRestartGroup().updateScope(new DispatchLambda(text, modifier, changed, 3));
    }
}
