/*
 * Describes a serializable rectangular block of cells by inclusive corner indices, where a zero
 * start with a null end marks a whole row or column, and expands it into row, column and cell
 * sets.
 */
package ai.garrovio.types.selection

import kotlinx.serialization.Serializable

@Serializable
data class RangeSelection(
    val topRow: Int, // Inclusive
    val leftColumn: Int, // Inclusive
    val bottomRow: Int? = null, // Inclusive, but zero (as start) and null (as end) means to the end
    val rightColumn: Int? = null, // Inclusive, but zero (as start) and null (as end) means to the end
) {
    /**
     * Only the all-zero shape counts as empty, so (0, 0, null, null) is not empty; it passes both
     * isColumnSelected and isRowSelected.
     */
    fun isEmpty() = topRow == 0 && leftColumn == 0 && bottomRow == 0 && rightColumn == 0

    fun isColumnSelected() = topRow == 0 && bottomRow == null
    /**
     * Range (0, 3, null, 3) is one column, while (0, 3, null, null) fails because rightColumn is
     * null.
     */
    fun isOneColumnSelected() = isColumnSelected() && rightColumn !== null && leftColumn == rightColumn

    fun isRowSelected() = leftColumn == 0 && rightColumn == null
    fun isOneRowSelected() = isRowSelected() && bottomRow !== null && topRow == bottomRow

    fun selectedColumns(): Set<Int> {
        // A null rightColumn yields only leftColumn, so left 2 with right null gives {2}.
        return (leftColumn..(rightColumn ?: leftColumn)).toSet()
    }

    fun selectedRows(): Set<Int> {
        return (topRow..(bottomRow ?: topRow)).toSet()
    }

    /**
     * Cross product of rows and columns, so 2 rows by 3 columns gives 6 cells.
     */
    fun selectedCells(): Set<CellSelection> {
        val rows = selectedRows();
        return selectedColumns().flatMap { column ->
            rows.map { row ->
                CellSelection(row, column);
            };
        }.toSet();
    }

    companion object {
        /**
         * The only value for which isEmpty is true.
         */
        val emptyRangeSelection = RangeSelection(0, 0, 0, 0);

        fun createRangeSelection(topRow: Int, leftColumn: Int, bottomRow: Int?, rightColumn: Int?): RangeSelection {
            return RangeSelection(topRow, leftColumn, bottomRow, rightColumn);
        }

        fun createOneColumnRange(columnIdx: Int): RangeSelection {
            // Satisfies isOneColumnSelected.
            return createRangeSelection(0, columnIdx, null, columnIdx);
        }

        fun createOneRowRange(rowIdx: Int): RangeSelection {
            // Satisfies isOneRowSelected.
            return createRangeSelection(rowIdx, 0, rowIdx, null);
        }
    }
}
