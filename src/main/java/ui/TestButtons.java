package ui;

/**
 * The run-test button and the row of buttons of the quick test screen, each showing its text and
 * restarting with it through DispatchLambda, as the result rows do.
 */
public final class TestButtons {
    private TestButtons() {
    }

    public static void testButton(String text, q0.r_2 modifier, e0.s_2 composer, int changed) {
        ResultRows.row(text, modifier, composer, changed, 4);
    }

    public static void testButtonRow(String text, q0.r_2 modifier, e0.s_2 composer, int changed) {
        ResultRows.row(text, modifier, composer, changed, 5);
    }
}
