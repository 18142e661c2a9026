// Stand-in for Compose's dialog layout, the view that provides its dialog's window.
package q1;

import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;

public class s_2 extends FrameLayout {
    private final Window window;

    public s_2(Context context, Window window) {
        super(context);
        this.window = window;
    }

    public Window b() {
        return window;
    }
}
