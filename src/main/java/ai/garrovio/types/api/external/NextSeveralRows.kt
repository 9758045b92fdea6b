/*
 * A serializable UpdateMode carrying a row count; rowsAmount is not range-checked here.
 */
package ai.garrovio.types.api.external

import kotlinx.serialization.Serializable

@Serializable
data class NextSeveralRows(
    val rowsAmount: Int,
) : UpdateMode
