// The overlay's one-second liveness ticker: the running flag, the snapshot callback and the
// main-looper Handler that the poller posts itself on.
package app.overlay;

import android.os.Handler;

import kotlin.jvm.functions.Function1;

public final class LivenessTicker {
    /** True while the ticker runs. */
    public boolean running;
    /** Receives each LivenessSnapshot. */
    public final Function1 callback;
    /** Handler on the main looper. */
    public final Handler handler;
    private SnapshotPoller poller;

    public LivenessTicker(Function1 callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void start() {
        running = true;
        poller = new SnapshotPoller(0, this);
        handler.post(poller);
    }

    public void stop() {
        running = false;
        if (poller != null) {
            handler.removeCallbacks(poller);
        }
    }
}
