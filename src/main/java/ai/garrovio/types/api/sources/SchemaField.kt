/*
 * Serializable record of one schema field's name, type and optional format.
 */
package ai.garrovio.types.api.sources

import kotlinx.serialization.Serializable

/**
 * A missing format decodes to null.
 */
@Serializable
data class SchemaField(
    val name: String,
    val type: String,
    val format: String? = null,
)
