// Stand-in for WindowInsetsControllerCompat's implementation below API 30.
package C1;

import android.view.Window;

public final class S extends H0.c_2 {
    public S(Window window, A.M_2 compat) {
        super(window);
    }
}
