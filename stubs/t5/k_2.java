// Stand-in for WindowCompat: hands on to Window.setDecorFitsSystemWindows.
package t5;

import android.view.Window;

public final class k_2 {
    private k_2() {
    }

    public static void w(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
