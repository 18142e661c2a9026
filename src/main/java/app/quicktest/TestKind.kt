package app.quicktest

/** What a quick-test probe proves a model can do. */
enum class TestKind {
    TEXT,
    IMAGE_OUT,
    SPEECH_OUT,
    TRANSCRIPTION,
}
