package ui;

import X.h6;

import app.quicktest.DispatchLambda;

/**
 * The result row of a quick test probe, one composable per outcome: text, image or audio. Each
 * shows its text and restarts with it through DispatchLambda.
 */
public final class ResultRows {
    private ResultRows() {
    }

    public static void resultRowText(String text, q0.r_2 modifier, e0.s_2 composer, int changed) {
        row(text, modifier, composer, changed, 0);
    }

    public static void resultRowImage(String text, q0.r_2 modifier, e0.s_2 composer, int changed) {
        row(text, modifier, composer, changed, 1);
    }

    public static void resultRowAudio(String text, q0.r_2 modifier, e0.s_2 composer, int changed) {
        row(text, modifier, composer, changed, 2);
    }

    /** One text composable that restarts as DispatchLambda's variant; the test buttons share it. */
    static void row(String text, q0.r_2 modifier, e0.s_2 composer, int changed, int variant) {
        // Bit 0 of changed is set by a restart, which always runs the body.
        if ((changed & 1) != 0 || !composer.D()) {
            h6.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        } else {
            composer.U();
        }
        composer.endRestartGroup().updateScope(new DispatchLambda(text, modifier, changed, variant));
    }
}
