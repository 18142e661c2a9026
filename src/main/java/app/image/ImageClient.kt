/*
 * Generates images through the image generations endpoint, using the same instance, key and model
 * that a ChatClient holds, and turns the reply into message parts. Each returned item adds its
 * decoded image, then its revised prompt as text, in the reply's order.
 */
package app.image

import android.util.Base64
import app.chat.ChatClient
import app.model.MessagePart
import app.model.ModelInfo
import app.model.PartType
import app.provider.ProviderInstance
import org.json.JSONObject

interface ImageClient {
    fun generateImage(prompt: String, n: Int, size: String, quality: String?, style: String?): ImageResponse
}

class ImageResponse(val parts: List<MessagePart>)

/** A model that also generates images, through the image generations API. */
class ImageModelClient(instance: ProviderInstance, apiKey: String, model: ModelInfo) :
    ChatClient(instance, apiKey, model), ImageClient {
    override fun generateImage(prompt: String, n: Int, size: String, quality: String?, style: String?): ImageResponse {
        val body = JSONObject().put("model", model.id).put("prompt", prompt).put("n", n).put("size", size)
            .put("response_format", "b64_json")
        // Quality and style are left out of the request when they are null.
        if (quality != null) body.put("quality", quality)
        if (style != null) body.put("style", style)
        val data = instance.postJson(apiKey, "/images/generations", body).getJSONArray("data")
        val parts = ArrayList<MessagePart>()
        // An item with both fields gives two parts and one with neither gives none, so parts can
        // be empty or longer than n.
        for (i in 0 until data.length()) {
            val item = data.getJSONObject(i)
            if (item.has("b64_json")) {
                parts += MessagePart(PartType.IMAGE, Base64.decode(item.getString("b64_json"), Base64.DEFAULT))
            }
            if (item.has("revised_prompt")) {
                parts += MessagePart(PartType.TEXT, item.getString("revised_prompt").toByteArray())
            }
        }
        return ImageResponse(parts)
    }
}
