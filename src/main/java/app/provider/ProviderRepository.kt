package app.provider

import android.content.Context

/**
 * The provider instances kept in the app's settings: for an instance id, its base URL (the root of an
 * OpenAI-style API), its API key, and whether it offers speech synthesis and transcription.
 */
class ProviderRepository(context: Context) {
    private val settings = context.getSharedPreferences("providers", Context.MODE_PRIVATE)

    fun findInstance(id: String): ProviderInstance? {
        val baseUrl = settings.getString("$id.base_url", null) ?: return null
        return ProviderInstance(
            id,
            baseUrl,
            settings.getBoolean("$id.speech", false),
            settings.getBoolean("$id.transcription", false),
        )
    }

    fun apiKeyFor(instance: ProviderInstance): String? = settings.getString("${instance.id}.api_key", null)
}
