package app.clientfactory

import android.content.Context
import app.chat.ChatClient
import app.image.ImageModelClient
import app.model.ModelInfo
import app.provider.ProviderInstance

/** The client for [model] on [instance]; a model that outputs images gets one that also generates them. */
@Suppress("UNUSED_PARAMETER")
fun createClient(instance: ProviderInstance, apiKey: String, model: ModelInfo, context: Context): ChatClient =
    if (model.outputsImages) ImageModelClient(instance, apiKey, model) else ChatClient(instance, apiKey, model)
