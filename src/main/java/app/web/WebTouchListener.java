package app.web;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Installed on the WebView shown inside the Compose screen (kind 0): while a finger is down, the
 * parents leave the gesture to the WebView, so its scrolls and zooms are not taken by them. The
 * WebView still handles the event itself.
 */
public final class WebTouchListener implements View.OnTouchListener {
    public final int kind;

    public WebTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
