package ui;

import X.h6;

import app.quicktest.DispatchLambda;

/**
 * The run-test button and the row of buttons of the quick test screen, each showing its text and
 * restarting with it through DispatchLambda.
 */
public final class TestButtons {
    private TestButtons() {
    }

    public static void testButton(String text, q0.r_2 modifier, e0.s_2 composer, int changed) {
        button(text, modifier, composer, changed, 4);
    }

    public static void testButtonRow(String text, q0.r_2 modifier, e0.s_2 composer, int changed) {
        button(text, modifier, composer, changed, 5);
    }

    private static void button(String text, q0.r_2 modifier, e0.s_2 composer, int changed, int variant) {
        if ((changed & 1) != 0 || !composer.D()) {
            h6.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        } else {
            composer.U();
        }
        composer.endRestartGroup().updateScope(new DispatchLambda(text, modifier, changed, variant));
    }
}
