package app.speechfactory

import app.provider.ProviderInstance
import app.speech.SpeechProvider
import app.speech.TranscriptionOnlyProvider

/** The speech provider of [instance], or null when it offers neither synthesis nor transcription. */
fun createSpeechProvider(instance: ProviderInstance, apiKey: String): SpeechProvider? = when {
    instance.speech -> SpeechProvider(instance, apiKey, instance.transcription)
    instance.transcription -> TranscriptionOnlyProvider(instance, apiKey)
    else -> null
}
