/*
 * Wraps a set of RangeSelection values and answers aggregate questions about it: emptiness,
 * whether exactly one column or row is selected, and which cells, columns and rows are selected
 * across all ranges. Adding ranges builds a new instance instead of changing this one. The
 * companion creates instances from sets or arrays.
 */
package ai.garrovio.types.selection

import kotlinx.serialization.Serializable

@Serializable
data class RangesSelection(
    private val ranges: Set<RangeSelection>,
) {

    // Serialized alongside ranges; defaults to the same set when absent
    val values: Set<RangeSelection> = ranges

    val all: Array<RangeSelection>
        get() = ranges.toTypedArray()

    /**
     * Throws when there are no ranges, so check isEmpty or use firstOrNull instead.
     */
    val first: RangeSelection
        get() = ranges.first()

    val firstOrNull: RangeSelection?
        get() = ranges.firstOrNull()

    val last: RangeSelection
        get() = ranges.last()

    val lastOrNull: RangeSelection?
        get() = ranges.lastOrNull()

    fun isEmpty(): Boolean =
        ranges.isEmpty()

    fun isNotEmpty(): Boolean =
        ranges.isNotEmpty()

    /**
     * Gives false for zero ranges or for several ranges, even if those ranges share one column.
     */
    fun isOneColumnSelected(): Boolean =
        ranges.size == 1 && ranges.single().isOneColumnSelected()

    fun isOneRowSelected(): Boolean =
        ranges.size == 1 && ranges.single().isOneRowSelected()

    fun add(range: RangeSelection): RangesSelection =
        RangesSelection(ranges = ranges + range)

    fun addAll(otherRanges: Array<out RangeSelection>): RangesSelection =
        RangesSelection(ranges = ranges + otherRanges)

    /**
     * Collecting into a set means a cell covered by two overlapping ranges appears only once.
     */
    val allSelectedCells: Array<CellSelection>
        get() = ranges.fold(mutableSetOf<CellSelection>()) { acc, range ->
            acc.addAll(range.selectedCells())
            acc
        }.toTypedArray()

    val allSelectedColumns: Array<Int>
        get() {
            val indexes = mutableSetOf<Int>()
            ranges.forEach { range ->
                if (range.isColumnSelected()) {
                    indexes.addAll(range.selectedColumns())
                }
            }
            return indexes.toTypedArray()
        }

    val allSelectedRows: Array<Int>
        get() {
            val indexes = mutableSetOf<Int>()
            ranges.forEach { range ->
                if (range.isRowSelected()) {
                    indexes.addAll(range.selectedRows())
                }
            }
            return indexes.toTypedArray()
        }

    companion object {
        val emptyRangesSelection: RangesSelection = RangesSelection(emptySet())

        fun createRangesSelection(ranges: Set<RangeSelection>): RangesSelection =
            RangesSelection(ranges)

        fun createRangesSelection(ranges: Array<out RangeSelection>): RangesSelection =
            RangesSelection(ranges.toSet())
    }
}
