/*
 * A serializable UpdateMode holding rowsAmount; data-class equality compares that count alone.
 */
package ai.garrovio.types.api.external

import kotlinx.serialization.Serializable

@Serializable
data class PreviewRows(
    val rowsAmount: Int,
) : UpdateMode
