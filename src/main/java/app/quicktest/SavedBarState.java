/*
 * Restores the bar values that were captured earlier, when the Compose effect is disposed. Each of
 * the four values is restored on its own, and only when both the value and its target are
 * non-null. The target is the insets controller for the two flags and the window for the two
 * colours, so a missing controller still lets the colours come back.
 */
package app.quicktest;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The bar state that WindowEdgeToEdgeEffect found on the Activity window. Disposing puts it back;
 * a null value was not read and stays as it is.
 */
public final class SavedBarState implements DisposableEffectResult {
    public final A.M_2 insetsController;
    public final Boolean wasLightStatusBars;
    public final Boolean wasLightNavigationBars;
    public final Integer previousStatusBarColor;
    public final Integer previousNavigationBarColor;
    public final Window window;

    public SavedBarState(A.M_2 insetsController, Boolean wasLightStatusBars, Boolean wasLightNavigationBars, Integer previousStatusBarColor, Integer previousNavigationBarColor, Window window) {
        this.insetsController = insetsController;
        this.wasLightStatusBars = wasLightStatusBars;
        this.wasLightNavigationBars = wasLightNavigationBars;
        this.previousStatusBarColor = previousStatusBarColor;
        this.previousNavigationBarColor = previousNavigationBarColor;
        this.window = window;
    }

    /**
     * Runs when the effect leaves composition or its keys change, as DisposableEffect defines.
     */
    @Override
    public void dispose() {
        if (insetsController != null && wasLightStatusBars != null) {
            insetsController.H(wasLightStatusBars);
        }
        if (insetsController != null && wasLightNavigationBars != null) {
            insetsController.G(wasLightNavigationBars);
        }
        // The saved colour ints are unboxed here and passed back to the window.
        if (window != null && previousStatusBarColor != null) {
            window.setStatusBarColor(previousStatusBarColor);
        }
        if (window != null && previousNavigationBarColor != null) {
            window.setNavigationBarColor(previousNavigationBarColor);
        }
    }
}
