/*
 * Serializable value pairing the row and column index of a cell.
 */
package ai.garrovio.types.selection

import kotlinx.serialization.Serializable

@Serializable
data class CellSelection(val row: Int, val col: Int)
