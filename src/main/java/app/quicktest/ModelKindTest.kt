/*
 * Checks one model configuration by resolving its provider instance and API key, then branching on
 * the test kind. Speech kinds go through a speech provider built from the instance, while image
 * and text use a general client from createClient, which must be an ImageClient for images. Each
 * request sits in runCatching, so its exceptions come back as a FailureReply with the exception
 * message, or a fixed English fallback when that is null. Nothing is stored, and each call returns
 * one TestResult.
 */
package app.quicktest

import android.content.Context
import app.audio.synthesizeOnDevice
import app.chat.sendChat
import app.clientfactory.createClient
import app.image.ImageClient
import app.model.ChatMessage
import app.model.ChatRole
import app.model.ModelConfig
import app.model.PartType
import app.provider.ProviderRepository
import app.speech.SpeechRequest
import app.speech.TranscriptionOnlyProvider
import app.speechfactory.createSpeechProvider
import app.transcription.TranscriptionRequest
import com.openminis.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the smallest round trip proving a model works for [kind] and reports the outcome as a
 * [TestResult]. Failures of the actual requests become a [FailureReply] the dialog shows verbatim.
 * User-readable strings are resolved here (it has a [Context]) but the raw technical messages are
 * passed through untouched.
 */
suspend fun modelKindTest(
    providers: ProviderRepository,
    config: ModelConfig,
    kind: TestKind,
    context: Context,
): TestResult {
    // Both lookups happen before the kind is considered, so a missing instance or key fails every
    // kind the same way.
    val instance = providers.findInstance(config.instanceId)
        ?: return FailureReply("Provider instance not found.")
    val apiKey = providers.apiKeyFor(instance)
        ?: return FailureReply("No API key configured for this provider.")

    // Speech kinds go through the speech provider, gated on what it supports.
    if (kind == TestKind.SPEECH_OUT || kind == TestKind.TRANSCRIPTION) {
        val speech = createSpeechProvider(instance, apiKey)
            ?: return FailureReply(context.getString(R.string.qt_failure_unsupported))
        // Only SPEECH_OUT and TRANSCRIPTION reach this when, so the else branch handles
        // transcription.
        return when (kind) {
            TestKind.SPEECH_OUT -> {
                // A transcription-only provider cannot synthesize, so it is rejected before any
                // request is sent.
                if (speech is TranscriptionOnlyProvider) {
                    return FailureReply(context.getString(R.string.qt_failure_unsupported))
                }
                runCatching {
                    val audio = speech.synthesize(
                        SpeechRequest(
                            "Hi! This is Minis testing text to speech.",
                            config.model().id,
                            config.model().id,
                        ),
                    )
                    // A call that returns without throwing but yields zero bytes still counts as a
                    // failure.
                    if (audio.isEmpty()) {
                        FailureReply(context.getString(R.string.qt_failure_empty_audio))
                    } else {
                        AudioReply(audio)
                    }
                }.getOrElse { e -> FailureReply(e.message ?: "Speech request failed.") }
            }

            else -> {
                // This is checked before synthesizing the sample, so no device audio is produced
                // for a provider that cannot transcribe.
                if (!speech.supportsTranscription()) {
                    return FailureReply(context.getString(R.string.qt_failure_unsupported))
                }
                // Synthesize a known sentence on the device, then transcribe it back.
                val spoken = "Hello from Minis, testing speech to text."
                // A null from device synthesis gets its own failure message. This call sits
                // outside runCatching, so anything it throws reaches the caller.
                val audio = synthesizeOnDevice(context, spoken)
                    ?: return FailureReply(context.getString(R.string.qt_failure_no_sample_audio))
                runCatching {
                    val transcription = speech.transcribe(
                        TranscriptionRequest(audio, config.modelInfo.name, "en", config.model()),
                    )
                    val heard = transcription.text.trim().toString()
                    // The reply shows the expected sentence beside what was heard, for the user to
                    // compare. No match is checked, and a blank transcription shows a placeholder
                    // rather than a failure.
                    TextReply(
                        context.getString(
                            R.string.qt_transcription_result,
                            spoken,
                            heard.ifEmpty { "(empty transcription)" },
                        ),
                    )
                }.getOrElse { e -> FailureReply(e.message ?: "Transcription request failed.") }
            }
        }
    }

    // The return inside getOrElse leaves modelKindTest itself, because getOrElse is inline.
    val provider = runCatching { createClient(instance, apiKey, config.model(), context) }.getOrElse { e ->
        return FailureReply(e.message ?: "Couldn't create provider.")
    }

    return when (kind) {
        TestKind.IMAGE_OUT -> {
            // Any client that is not an ImageClient means the model cannot be tested for images.
            val image = provider as? ImageClient
                ?: return FailureReply(context.getString(R.string.qt_failure_no_image_model))
            runCatching {
                // The generation call runs on the IO dispatcher whichever dispatcher the caller
                // used.
                val response = withContext(Dispatchers.IO) {
                    image.generateImage(
                        "A friendly cute mascot logo for an app called Minis, minimalist, centered, soft colors",
                        1,
                        "1024x1024",
                        null,
                        null,
                    )
                }
                // Only the first IMAGE part is used. A response with no such part is reported as
                // images being unsupported rather than as a request error.
                val part = response.parts.firstOrNull { it.type == PartType.IMAGE }
                if (part == null) {
                    FailureReply(context.getString(R.string.qt_failure_images_unsupported))
                } else {
                    ImageReply(part.data)
                }
            }.getOrElse { e -> FailureReply(e.message ?: "Image request failed.") }
        }

        // Both speech kinds have already returned above; this branch keeps the when exhaustive.
        TestKind.SPEECH_OUT, TestKind.TRANSCRIPTION ->
            FailureReply(context.getString(R.string.qt_failure_kind_unsupported))

        TestKind.TEXT -> runCatching {
            val reply = sendChat(
                provider,
                listOf(
                    ChatMessage(
                        role = ChatRole.USER,
                        text = "Hi! I'm setting you up in Minis. Say hello back in one short, friendly sentence.",
                    ),
                ),
                null,
                128,
            )
            val text = reply.text.trim().toString()
            // A blank reply still yields a TextReply, showing the blank message rather than a
            // failure.
            TextReply(text.ifEmpty { context.getString(R.string.qt_failure_blank) })
        }.getOrElse { e -> FailureReply(e.message ?: "Request failed.") }
    }
}
