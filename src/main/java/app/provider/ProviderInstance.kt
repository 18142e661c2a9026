/*
 * Sends authenticated POST requests to paths under a provider's base URL and returns the raw
 * reply; postJson wraps this for JSON bodies.
 */
package app.provider

import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class ProviderInstance(val id: String, val baseUrl: String, val speech: Boolean, val transcription: Boolean) {
    /** Posts [body] to [path] under the base URL and returns the reply; a failed call throws with the server's message. */
    fun request(apiKey: String, path: String, contentType: String, body: ByteArray): ByteArray {
        // Trailing slashes are trimmed, so a base ending in "/v1/" and the path "/models" join as
        // "/v1/models".
        val connection = URL(baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Authorization", "Bearer $apiKey")
            connection.setRequestProperty("Content-Type", contentType)
            connection.outputStream.use { it.write(body) }
            val code = connection.responseCode
            if (code >= 400) {
                val error = connection.errorStream?.use { String(it.readBytes()) }.orEmpty()
                // Uses the message from an {"error": {"message": ...}} body; an empty or
                // differently shaped body falls back to, for example, "HTTP 429".
                val message = runCatching { JSONObject(error).getJSONObject("error").getString("message") }.getOrNull()
                throw IOException(message ?: "HTTP $code")
            }
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The body and the reply are converted with Kotlin's default UTF-8 charset.
     */
    fun postJson(apiKey: String, path: String, body: JSONObject): JSONObject =
        JSONObject(String(request(apiKey, path, "application/json", body.toString().toByteArray())))
}
