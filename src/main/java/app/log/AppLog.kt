package app.log

import android.util.Log

/** The app's log, written to the device log. */
object AppLog {
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
