// Stand-in for Compose's input method manager holder: the view and its InputMethodManager.
package input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputHost {
    public final View view;
    private InputMethodManager inputMethodManager;

    public InputHost(View view) {
        this.view = view;
    }

    public InputMethodManager inputMethodManager() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return inputMethodManager;
    }
}
