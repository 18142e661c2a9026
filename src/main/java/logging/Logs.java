/*
 * Writes an error to Android's log under a tag, joining prefix and message.
 */
package logging;

import android.util.Log;

/**
 * Shared logging helpers.
 */
public final class Logs {
    private Logs() {
    }

    public static void logError(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }
}
