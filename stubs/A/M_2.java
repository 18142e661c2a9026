// Stand-in for WindowInsetsControllerCompat (the window form) and SoftwareKeyboardControllerCompat
// (the view form): hands on to the window's WindowInsetsController.
package A;

import android.view.View;
import android.view.Window;

public final class M_2 {
    public final Object e;

    public M_2(Window window, View view) {
        this.e = new C1.U_2(window, this);
    }

    public M_2(View view) {
        this.e = view;
    }

    public void H(boolean light) {
        ((H0.c_2) e).R(light);
    }

    public void G(boolean light) {
        ((H0.c_2) e).Q(light);
    }
}
