package app.transcription

import app.model.ModelInfo

/** Audio to transcribe, with the [modelName] sent as the request's model and the spoken [language]. */
class TranscriptionRequest(val audio: ByteArray, val modelName: String, val language: String, val model: ModelInfo)
