package effects;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.internal.Ref;

/**
 * Disposes the dialog effect of WindowEdgeToEdgeEffect (variant 3): puts back the light status and
 * navigation bar appearance held in the refs. Without a window nothing was changed.
 */
public final class WindowEffectResult implements DisposableEffectResult {
    public final Window window;
    public final Ref.ObjectRef lightStatusBarsRef;
    public final Ref.ObjectRef lightNavigationBarsRef;
    public final int variant;

    public WindowEffectResult(Window window, Ref.ObjectRef lightStatusBarsRef, Ref.ObjectRef lightNavigationBarsRef, int variant) {
        this.window = window;
        this.lightStatusBarsRef = lightStatusBarsRef;
        this.lightNavigationBarsRef = lightNavigationBarsRef;
        this.variant = variant;
    }

    @Override
    public void dispose() {
        if (window != null) {
            A.M_2 insetsController = new A.M_2(window, window.getDecorView());
            insetsController.H((Boolean) lightStatusBarsRef.element);
            insetsController.G((Boolean) lightNavigationBarsRef.element);
        }
    }
}
