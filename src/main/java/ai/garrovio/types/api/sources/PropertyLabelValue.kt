/*
 * Pairs a label with a string value, both required, as one serializable object.
 */
package ai.garrovio.types.api.sources

import kotlinx.serialization.Serializable

@Serializable
data class PropertyLabelValue(
    val label: String,
    val value: String
)
