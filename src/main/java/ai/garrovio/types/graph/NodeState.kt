/*
 * An immutable, serializable state machine for a graph node's data: each transition method builds
 * a new state object instead of changing the current one. Every instance takes the next number
 * from the shared versionNumber counter as it is constructed, so newer states get higher versions.
 * Every transition carries nodeId forward. setError and setStale also keep lastOkFetchId, while
 * setFetching and setOk do not pass it on. The companion factories build starting states with no
 * earlier fetch.
 */
package ai.garrovio.types.graph

import ai.garrovio.types.graph.tableData.FetchId
import ai.garrovio.types.identifiers.HashId
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("NodeState")
sealed class NodeState {
    /**
     * Set once, at construction, from the process-wide atomic counter, so concurrent constructions
     * never share a number.
     */
    val version = versionNumber.incrementAndGet()

    abstract val nodeId: NodeId
    abstract val currentStatus: NodeDataStatus
    abstract val currentHash: HashId

    abstract val currentFetchId: FetchId?
    abstract val lastOkFetchId: FetchId?

    val effectiveFetchId: FetchId?
        get() = currentFetchId ?: lastOkFetchId

    // state transitions
    fun setError (
        nodeHash: HashId,
        error: String,
        errorKind: ErrorNodeStateKind,
        originalError: String? = null
    ): ErrorNodeState = ErrorNodeState(
        nodeId,
        nodeHash,
        lastOkFetchId,
        error,
        errorKind,
        originalError
    )

    fun setStale(
        nodeHash: HashId,
        force: Boolean = false
    ): StaleNodeState {
        // already stale for the same hash: keep the current state
        if (this is StaleNodeState && currentHash == nodeHash) {
            return this
        }
        // A different hash, or any state that is not stale, yields a new object that keeps the
        // last good fetch id.
        return StaleNodeState(nodeId, nodeHash, lastOkFetchId, force)
    }

    fun setFetching(
        nodeHash: HashId,
        estimatedRowsCount: String? = null
    ): FetchingNodeState {
        return FetchingNodeState(nodeId, nodeHash, estimatedRowsCount)
    }

    fun setOk(
        nodeHash: HashId,
        fetchId: FetchId,
        isSample: Boolean
    ): OkNodeState {
        return OkNodeState(nodeId, nodeHash, fetchId, isSample)
    }

    // methods
    fun isFiniteState(): Boolean {
        // Any other state counts as still in progress.
        return this is OkNodeState || this is ErrorNodeState
    }

    companion object {
        fun errorState(
            nodeId: NodeId,
            nodeHash: HashId,
            error: String,
            errorKind: ErrorNodeStateKind
        ): ErrorNodeState {
            // Unlike setError, this starts with no last good fetch id.
            return ErrorNodeState(nodeId, nodeHash, null, error, errorKind)
        }

        fun staleState(
            nodeId: NodeId,
            nodeHash: HashId
        ): StaleNodeState {
            return StaleNodeState(nodeId, nodeHash, null)
        }

        fun fetchingState(
            nodeId: NodeId,
            nodeHash: HashId,
            estimatedRowsCount: String? = null
        ): FetchingNodeState {
            return FetchingNodeState(nodeId, nodeHash, estimatedRowsCount)
        }
    }
}
