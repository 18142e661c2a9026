@file:JvmName("TextToSpeechInit")

package app.quicktest

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Bridges [TextToSpeech]'s callback-based setup to a suspending call: initializes the device
 * engine, speaks [text] into [file], and resolves with whether that succeeded. The engine is
 * shut down once a result is delivered or the caller is cancelled.
 */
suspend fun init(context: Context, text: String, file: File): Boolean =
    suspendCancellableCoroutine { k ->
        val engine = arrayOfNulls<TextToSpeech>(1)
        // The init callback cannot name the engine while it is being built, so it reads it from
        // this one-slot array.
        engine[0] = TextToSpeech(context) { status ->
            if (status != TextToSpeech.SUCCESS) {
                shutdownAndResume(k, engine, false)
                return@TextToSpeech
            }
            val tts = engine[0] ?: return@TextToSpeech
            val utteranceId = "minis-smoke-synth"
            tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(id: String?) {}
                override fun onDone(id: String?) {
                    // Callbacks for other utterance ids are ignored.
                    if (id != utteranceId) return
                    shutdownAndResume(k, engine, true)
                }

                @Deprecated("Deprecated in Java")
                override fun onError(id: String?) {
                    if (id == utteranceId) shutdownAndResume(k, engine, false)
                }

                // The newer error overload delegates to the older one, so either path resumes with
                // false.
                override fun onError(id: String?, errorCode: Int) = onError(id)
            })
            val params = Bundle()
            // SUCCESS here only means the request was queued. Completion arrives through onDone or
            // onError.
            when (tts.synthesizeToFile(text, params, file, utteranceId)) {
                TextToSpeech.SUCCESS -> {}
                else -> shutdownAndResume(k, engine, false)
            }
        }
        // Cancellation shuts the engine down; runCatching keeps a throwing shutdown from escaping.
        k.invokeOnCancellation { runCatching { engine[0]?.shutdown() } }
    }

private fun shutdownAndResume(
    continuation: CancellableContinuation<Boolean>,
    engine: Array<TextToSpeech?>,
    result: Boolean,
) {
    runCatching { engine[0]?.shutdown() }
    // The engine is always shut down, but the continuation resumes only once. Later calls, or
    // calls after cancellation, return here.
    if (!continuation.isActive) return
    continuation.resume(result)
}

/** The same step for the Java listeners, which hold the engine in an [Ref.ObjectRef]. */
fun shutdownAndResume(
    continuation: CancellableContinuation<Boolean>,
    engine: Ref.ObjectRef<TextToSpeech?>,
    result: Boolean,
) = shutdownAndResume(continuation, arrayOf(engine.element), result)
