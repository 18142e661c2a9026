// Stand-in for the API 28 display-cutout helper: lets the window lay out into the short-edge cutouts.
package R;

import android.view.WindowManager;

public final class v0_2 {
    private v0_2() {
    }

    public static void k(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
