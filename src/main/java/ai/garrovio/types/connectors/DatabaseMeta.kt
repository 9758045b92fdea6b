/*
 * Serializable value holding a database name and whether it is read-only.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
data class DatabaseMeta(
    val name: String,
    val readOnly: Boolean,
)
