package ai.garrovio.tools.serialization

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * The content of a JSON primitive; null for JSON null, a missing element or anything else.
 */
fun JsonElement?.stringContent(): String? = (this as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
