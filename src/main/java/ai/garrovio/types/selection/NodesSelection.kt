/*
 * Holds an immutable set of selected node ids plus range and text details that apply when one node
 * is selected. The query methods read the id set. setNodeSelection and resetNodeSelection return
 * new copies and throw unless exactly one id is present. The companion offers a shared empty
 * instance and a builder that takes an array.
 */
package ai.garrovio.types.selection

import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.Serializable

@Serializable
data class NodesSelection(
    val nodeIds: Set<NodeId> = emptySet(),
    val ranges: RangesSelection = RangesSelection.emptyRangesSelection,
    val text: String = ""
) {

    // Other Properties & Functions - -----------------------------------------------

    val selectedNodeIdsJs by lazy { nodeIds.toTypedArray() }

    fun isEmpty() = nodeIds.isEmpty()

    fun isSingle() = nodeIds.size == 1

    fun isMultiple() = nodeIds.size > 1

    /**
     * Yields a row only when exactly one range selects a single row. Zero or several such ranges
     * give null.
     */
    val topRow: Int?
        get() {
            val aRange = ranges.values.singleOrNull { it.isOneRowSelected() }
            return aRange?.topRow
        }

    /**
     * Follows the same rule for columns, using isOneColumnSelected.
     */
    val leftColumn: Int?
        get() {
            val aRange = ranges.values.singleOrNull { it.isOneColumnSelected() }
            return aRange?.leftColumn
        }

    fun getNodeId(): NodeId {
        if (!isSingle()) {
            throw UnsupportedOperationException("NodesSelection is not a single")
        }
        return nodeIds.first()
    }

    /**
     * Unlike getNodeId, accepts a selection of any size, but throws NoSuchElementException when
     * the set is empty.
     */
    fun getFirstNodeId(): NodeId {
        return nodeIds.first()
    }

    /**
     * Order and duplicates are ignored, so an array [a, a, b] equals the set {a, b}.
     */
    fun isEqual(otherNodeIds: Array<NodeId>): Boolean = nodeIds == otherNodeIds.toSet()

    fun isNodeSelected(nodeId: NodeId): Boolean = nodeIds.contains(nodeId)

    fun getSelectedNodeIds(): Set<NodeId> {
        return nodeIds
    }

    fun setNodeSelection(ranges: RangesSelection, text: String): NodesSelection {
        if (!isSingle()) {
            throw UnsupportedOperationException("NodesSelection is not a single")
        }
        return NodesSelection(nodeIds, ranges, text)
    }

    /**
     * Keeps the single id but restores the default empty ranges and text.
     */
    fun resetNodeSelection(): NodesSelection {
        if (!isSingle()) {
            throw UnsupportedOperationException("NodesSelection is not a single")
        }
        return NodesSelection(nodeIds)
    }

    companion object {

        // Static Properties & Functions - ------------------------------------------

        val emptyNodesSelection = NodesSelection()

        fun createNodesSelection(
            nodeIds: Array<NodeId>,
            ranges: RangesSelection,
            text: String
        ): NodesSelection = NodesSelection(nodeIds.toSet(), ranges, text)

    }
}
