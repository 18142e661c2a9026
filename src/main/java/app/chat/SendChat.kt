package app.chat

import app.model.ChatMessage
import app.model.ModelInfo
import app.provider.ProviderInstance
import org.json.JSONArray
import org.json.JSONObject

/** A model on a provider instance, spoken to over the chat completions API. */
open class ChatClient(val instance: ProviderInstance, val apiKey: String, val model: ModelInfo)

class ChatReply(val text: String)

/** Sends [messages], after the [systemPrompt] when there is one, and returns the assistant's reply. */
fun sendChat(client: ChatClient, messages: List<ChatMessage>, systemPrompt: String?, maxTokens: Int): ChatReply {
    val list = JSONArray()
    if (systemPrompt != null) list.put(JSONObject().put("role", "system").put("content", systemPrompt))
    for (message in messages) {
        list.put(JSONObject().put("role", message.role.name.lowercase()).put("content", message.text))
    }
    val body = JSONObject().put("model", client.model.id).put("messages", list).put("max_tokens", maxTokens)
    val reply = client.instance.postJson(client.apiKey, "/chat/completions", body)
    return ChatReply(reply.getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content"))
}
