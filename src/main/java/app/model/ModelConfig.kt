package app.model

/** One configured model: the provider instance it runs on, and the model. */
class ModelConfig(val instanceId: String, val modelInfo: ModelInfo) {
    fun model(): ModelInfo = modelInfo
}

/** A model as its provider names it ([id], sent in requests), its display [name], and whether it outputs images. */
class ModelInfo(val id: String, val name: String, val outputsImages: Boolean)
