// Stand-in for Compose's AndroidComposeView: keeps the last motion event and hands simulated events
// to the view's own touch dispatch, where Compose's pointer input would take them.
package Q0;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class v_2 extends ViewGroup {
    /** The last motion event the view received, or null. */
    public MotionEvent v0_3;
    /** Time of the last relayout, in uptime milliseconds. */
    public long w0;

    public v_2(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** Sends a copy of event with the given action and time. */
    public void K(MotionEvent event, int action, long eventTime, boolean forceHover) {
        int count = event.getPointerCount();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            event.getPointerProperties(i, properties[i]);
            coords[i] = new MotionEvent.PointerCoords();
            event.getPointerCoords(i, coords[i]);
        }
        MotionEvent simulated = MotionEvent.obtain(event.getDownTime(), eventTime, action, count, properties, coords,
                event.getMetaState(), forceHover ? 0 : event.getButtonState(), event.getXPrecision(), event.getYPrecision(),
                event.getDeviceId(), event.getEdgeFlags(), event.getSource(), event.getFlags());
        dispatchTouchEvent(simulated);
        simulated.recycle();
    }
}
