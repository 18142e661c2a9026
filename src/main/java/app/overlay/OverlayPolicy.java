package app.overlay;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Decides whether the dynamic island, which is the ongoing notification, replaces the overlay.
 */
public final class OverlayPolicy {
    private OverlayPolicy() {
    }

    /** The island needs its toggle on and notifications allowed; otherwise the overlay stays. */
    public static boolean isDynamicIslandActive(Context context, boolean dynamicIslandEnabled) {
        return dynamicIslandEnabled && context.getSystemService(NotificationManager.class).areNotificationsEnabled();
    }
}
