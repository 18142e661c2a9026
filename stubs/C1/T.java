// Stand-in for WindowInsetsControllerCompat's implementation for API 30-34.
package C1;

import android.view.Window;

public final class T extends H0.c_2 {
    public T(Window window, A.M_2 compat) {
        super(window);
    }
}
