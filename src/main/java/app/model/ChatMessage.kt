package app.model

data class ChatMessage(val role: ChatRole, val text: String)

enum class ChatRole {
    USER,
}

enum class PartType {
    TEXT,
    IMAGE,
}

/** One piece of a model's reply: text, or an image's bytes. */
class MessagePart(val type: PartType, val data: ByteArray)
