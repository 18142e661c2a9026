// Stand-in for WindowInsetsControllerCompat's implementation: hands on to the window's
// WindowInsetsController.
package H0;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class c_2 {
    private final WindowInsetsController controller;

    protected c_2(Window window) {
        this.controller = window.getInsetsController();
    }

    public boolean J() {
        return (controller.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    public boolean I() {
        return (controller.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) != 0;
    }

    public void R(boolean light) {
        set(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    public void Q(boolean light) {
        set(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    /** Takes no arguments from its callers: shows the system bars. */
    public void H() {
        controller.show(WindowInsets.Type.systemBars());
    }

    /** Takes no arguments from its callers: the bars keep the default behaviour. */
    public void S() {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_DEFAULT);
    }

    private void set(int appearance, boolean on) {
        controller.setSystemBarsAppearance(on ? appearance : 0, appearance);
    }
}
