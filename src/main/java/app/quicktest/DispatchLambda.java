/*
 * Re-invokes one of six composable functions with the text, modifier and changed flags captured at
 * construction, chosen by variant. Each branch takes only the composer from its first argument,
 * ignores the second, and passes e0.b_2.I(changed | 1) as the flags argument.
 */
package app.quicktest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.ResultRows;
import ui.TestButtons;
import ui.TestHeaders;

public final class DispatchLambda implements Function2 {
    public final int variant;
    /**
     * Flags captured from the original call; every branch ORs in the lowest bit before passing
     * them through e0.b_2.I, so changed 0 becomes I(1) and changed 4 becomes I(5).
     */
    public final int changed;
    public final q0.r_2 modifier;
    public final String text;

    public DispatchLambda(String text, q0.r_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 2 go to ResultRows, 3 to TestHeaders, 4 to TestButtons.testButton, and 5
        // or any other value to TestButtons.testButtonRow.
        switch (this.variant) {
            case 0:
                e0.s_2 composer = (e0.s_2) obj;
                int updateChangedFlags = e0.b_2.I(this.changed | 1);
                ResultRows.resultRowText(this.text, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                e0.s_2 composer2 = (e0.s_2) obj;
                int updateChangedFlags2 = e0.b_2.I(this.changed | 1);
                ResultRows.resultRowImage(this.text, this.modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                e0.s_2 composer3 = (e0.s_2) obj;
                int updateChangedFlags3 = e0.b_2.I(this.changed | 1);
                ResultRows.resultRowAudio(this.text, this.modifier, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                e0.s_2 composer4 = (e0.s_2) obj;
                int updateChangedFlags4 = e0.b_2.I(this.changed | 1);
                TestHeaders.testHeader(this.text, this.modifier, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                e0.s_2 composer5 = (e0.s_2) obj;
                int updateChangedFlags5 = e0.b_2.I(this.changed | 1);
                TestButtons.testButton(this.text, this.modifier, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            default:
                e0.s_2 composer6 = (e0.s_2) obj;
                int updateChangedFlags6 = e0.b_2.I(this.changed | 1);
                TestButtons.testButtonRow(this.text, this.modifier, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
        }
    }
}
