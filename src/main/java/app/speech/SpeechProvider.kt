/*
 * Talks to an instance's audio endpoints through ProviderInstance.request. synthesize posts a JSON
 * request and returns WAV audio bytes; transcribe uploads audio as a multipart form and reads the
 * text from the JSON reply. The transcribes flag is only reported by supportsTranscription, and
 * transcribe sends its request either way. TranscriptionOnlyProvider keeps transcription and makes
 * synthesize throw.
 */
package app.speech

import app.provider.ProviderInstance
import app.transcription.TranscriptionRequest
import org.json.JSONObject
import java.io.ByteArrayOutputStream

class SpeechRequest(val text: String, val model: String, val voice: String)

class Transcription(val text: String)

/** Speech over an instance's audio API: synthesis, and transcription when the instance offers it. */
open class SpeechProvider(
    private val instance: ProviderInstance,
    private val apiKey: String,
    private val transcribes: Boolean,
) {
    open fun synthesize(request: SpeechRequest): ByteArray {
        val body = JSONObject().put("model", request.model).put("input", request.text).put("voice", request.voice)
            .put("response_format", "wav")
        return instance.request(apiKey, "/audio/speech", "application/json", body.toString().toByteArray())
    }

    fun supportsTranscription(): Boolean = transcribes

    /** Uploads the audio as a multipart form, the way the transcriptions API takes it. */
    fun transcribe(request: TranscriptionRequest): Transcription {
        // A new boundary is made for each call, and it must not appear inside any part's bytes, or
        // the form splits in the wrong places.
        val boundary = "transcription-" + System.nanoTime()
        val form = ByteArrayOutputStream()
        // Each part is a boundary line, its Content-Disposition header, a blank line, the raw
        // content and a closing CRLF.
        fun part(disposition: String, content: ByteArray) {
            form.write("--$boundary\r\nContent-Disposition: form-data; $disposition\r\n\r\n".toByteArray())
            form.write(content)
            form.write("\r\n".toByteArray())
        }
        part("name=\"model\"", request.model.id.toByteArray())
        part("name=\"language\"", request.language.toByteArray())
        part("name=\"file\"; filename=\"audio.wav\"", request.audio)
        // The final boundary ends with two dashes, which closes the form.
        form.write("--$boundary--\r\n".toByteArray())
        val reply = instance.request(apiKey, "/audio/transcriptions", "multipart/form-data; boundary=$boundary", form.toByteArray())
        return Transcription(JSONObject(String(reply)).getString("text"))
    }
}

/** An instance that transcribes but does not synthesize speech. */
class TranscriptionOnlyProvider(instance: ProviderInstance, apiKey: String) : SpeechProvider(instance, apiKey, true) {
    override fun synthesize(request: SpeechRequest): ByteArray =
        throw UnsupportedOperationException("This provider only transcribes.")
}
