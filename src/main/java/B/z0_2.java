// The overlay's one-second liveness ticker holder: the running flag, the snapshot callback and the
// main-looper Handler that the poller posts itself on.
package B;

import android.os.Handler;

import app.overlay.SnapshotPoller;

import kotlin.jvm.functions.Function1;

public final class z0_2 {
    /** True while the ticker runs. */
    public boolean a;
    /** Receives each LivenessSnapshot. */
    public final Object b;
    /** Handler on the main looper. */
    public final Object c;
    private SnapshotPoller poller;

    public z0_2(Function1 callback, Handler handler) {
        b = callback;
        c = handler;
    }

    public void start() {
        a = true;
        poller = new SnapshotPoller(0, this);
        ((Handler) c).post(poller);
    }

    public void stop() {
        a = false;
        if (poller != null) {
            ((Handler) c).removeCallbacks(poller);
        }
    }
}
