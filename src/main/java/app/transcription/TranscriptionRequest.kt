package app.transcription

import app.model.ModelInfo

/** Audio to transcribe in the spoken [language]; the [model]'s id is sent as the request's model, [modelName] is its display name. */
class TranscriptionRequest(val audio: ByteArray, val modelName: String, val language: String, val model: ModelInfo)
