/*
 * A serializable UpdateMode naming one row by index, with no bounds check here.
 */
package ai.garrovio.types.api.external

import kotlinx.serialization.Serializable

@Serializable
data class SelectedRow(
    val index: Int,
) : UpdateMode
