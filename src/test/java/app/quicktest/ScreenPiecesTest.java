/*
 * Robolectric tests that invoke quick-test Compose pieces directly, with flags 0, against a
 * composer whose texts, spacers, nodes and restartScopes lists the tests read back. They check the
 * emitted texts, the modifier descriptions on recorded nodes, and the restart variant each piece
 * registers. The last test applies WindowEdgeToEdgeEffect to a real activity window and checks
 * what disposing restores.
 */
package app.quicktest;

import static android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
import static android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.ResultRows;
import ui.TestButtons;
import ui.TestHeaders;

@RunWith(RobolectricTestRunner.class)
public class ScreenPiecesTest {
    private final e0.s_2 composer = new e0.s_2(RuntimeEnvironment.getApplication());

    /**
     * Returns the elements description of the modifier stored in a recorded node's map.
     */
    private static String modifierOf(java.util.Map<Object, Object> node) {
        return ((q0.r_2) node.get(P0.j_2.d)).elements;
    }

    @Test
    public void labelsTitleAndSpacerComeFromTheirIds() {
        // The three buttons and the section title emit their texts in call order, and the spacing
        // item emits the only spacer, of height 12.
        ComposeLambda.primaryButtonLabel.invoke(x.O_2.a, composer, 0);
        ComposeLambda.secondaryButtonLabel.invoke(x.O_2.a, composer, 0);
        ComposeLambda.tertiaryButtonLabel.invoke(x.O_2.a, composer, 0);
        ComposeLambda.sectionTitleItem.invoke(new androidx.compose.foundation.lazy.a_2(), composer, 0);
        ComposeLambda.spacingItem.invoke(new androidx.compose.foundation.lazy.a_2(), composer, 0);
        assertEquals(Arrays.asList("Run test", "Cancel", "Close", "Results"), composer.texts);
        assertEquals(1, composer.spacers.size());
        assertEquals("height(12.0)", composer.spacers.get(0).elements);
    }

    @Test
    public void layoutsRunTheirContentInTheirNodes() {
        List<Object> scopes = new ArrayList<>();
        // Each content lambda records the receiver it was called with. add always returns true, so
        // both lambdas return Unit.
        Function3 column = (scope, c, flags) -> scopes.add(scope) ? Unit.INSTANCE : null;
        Function2 box = (c, flags) -> scopes.add(c) ? Unit.INSTANCE : null;
        new ComposeSurfaceLambda(new m0.d_2(column), 0).invoke(composer, 0);
        new ComposeSurfaceLambda(new m0.d_2(column), 1).invoke(composer, 0);
        new ComposeSurfaceLambda(new m0.d_2(box), 2).invoke(composer, 0);
        new ComposeSurfaceLambda(new m0.d_2(column), 3).invoke(composer, 0);
        // Variants 0 and 1 pass the same column scope, variant 2 passes the composer itself, and
        // variant 3 passes another scope. Four calls record only three nodes, so one variant emits
        // no node of its own.
        assertEquals(Arrays.asList(x.x_2.a, x.x_2.a, composer, x.O_2.a), scopes);
        assertEquals(3, composer.nodes.size());
        assertEquals("padding(0.0, " + Spacing.PADDING + ")", modifierOf(composer.nodes.get(0)));
        assertEquals("", modifierOf(composer.nodes.get(1)));
        assertEquals("padding(12.0, 0.0)", modifierOf(composer.nodes.get(2)));
    }

    @Test
    public void rowsHeaderAndButtonsRestartWithTheirText() {
        ResultRows.resultRowText("text", q0.o_2.a, composer, 0);
        ResultRows.resultRowImage("image", q0.o_2.a, composer, 0);
        ResultRows.resultRowAudio("audio", q0.o_2.a, composer, 0);
        TestHeaders.testHeader("header", q0.o_2.a, composer, 0);
        TestButtons.testButton("button", q0.o_2.a, composer, 0);
        TestButtons.testButtonRow("row", q0.o_2.a, composer, 0);
        // recompose reruns every registered restart scope, so each piece emits its text a second
        // time, in the same order.
        composer.recompose();
        List<String> once = Arrays.asList("text", "image", "audio", "header", "button", "row");
        List<String> twice = new ArrayList<>(once);
        twice.addAll(once);
        assertEquals(twice, composer.texts);
        // The restarted pieces register their restarts again, each under its own variant.
        for (int variant = 0; variant < 6; variant++) {
            assertEquals(variant, ((DispatchLambda) composer.restartScopes.get(variant)).variant);
        }
    }

    @Test
    public void edgeToEdgeEffectsClearTheBarsAndDisposeBack() {
        // A real activity window, so the bar colours and the controller's appearance flags can be
        // read back.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window window = activity.getWindow();
        WindowInsetsController controller = window.getInsetsController();
        int light = APPEARANCE_LIGHT_STATUS_BARS | APPEARANCE_LIGHT_NAVIGATION_BARS;
        q1.s_2 dialogLayout = new q1.s_2(activity, window);
        View dialogView = new View(activity);
        dialogLayout.addView(dialogView);
        // Each pass starts from red and blue bars and a light status bar, so all three variants
        // begin from the same state.
        for (int variant = 0; variant < 3; variant++) {
            window.setStatusBarColor(Color.RED);
            window.setNavigationBarColor(Color.BLUE);
            controller.setSystemBarsAppearance(APPEARANCE_LIGHT_STATUS_BARS, light);
            // Variant 0 gets a plain view, and variants 1 and 2 get a view inside the dialog
            // layout.
            View view = variant == 0 ? new View(activity) : dialogView;
            DisposableEffectResult result = (DisposableEffectResult) new WindowEdgeToEdgeEffect(view, variant).invoke(new e0.I_2());
            // For each variant, applying the effect makes both bars transparent and clears both
            // light flags.
            assertEquals(0, window.getStatusBarColor());
            assertEquals(0, window.getNavigationBarColor());
            assertEquals(0, controller.getSystemBarsAppearance() & light);
            result.dispose();
            // Variant 0 saved the colours and the light flags, variant 1 the flags, variant 2 nothing.
            assertEquals(variant == 2 ? 0 : APPEARANCE_LIGHT_STATUS_BARS, controller.getSystemBarsAppearance() & light);
            assertEquals(variant == 0 ? Color.RED : 0, window.getStatusBarColor());
            assertEquals(variant == 0 ? Color.BLUE : 0, window.getNavigationBarColor());
        }
    }
}
