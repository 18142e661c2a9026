package app.audio

import android.content.Context
import app.quicktest.init
import java.io.File

/** Speaks [text] with the device's TTS engine and returns the audio, or null when the engine fails. */
suspend fun synthesizeOnDevice(context: Context, text: String): ByteArray? {
    val file = File.createTempFile("sample", ".wav", context.cacheDir)
    try {
        return if (init(context, text, file)) file.readBytes() else null
    } finally {
        file.delete()
    }
}
