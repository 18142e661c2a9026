// Stand-in for Compose foundation's internal error report: logs the message, and the caller goes on.
package w;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void c(String message) {
        Log.w("Compose", message);
    }
}
