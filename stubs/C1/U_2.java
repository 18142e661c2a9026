// Stand-in for WindowInsetsControllerCompat's implementation for API 35.
package C1;

import android.view.Window;

public final class U_2 extends H0.c_2 {
    public U_2(Window window, A.M_2 compat) {
        super(window);
    }
}
