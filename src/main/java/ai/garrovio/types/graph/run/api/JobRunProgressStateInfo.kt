/*
 * Serializable snapshot of a job run's state plus optional progress, node and provider; both
 * checks delegate to that state.
 */
package ai.garrovio.types.graph.run.api

import ai.garrovio.types.api.flows.BatchTaskProgressState
import ai.garrovio.types.identifiers.EnrichmentProviderId
import kotlinx.serialization.Serializable

@Serializable
data class JobRunProgressStateInfo(
    val jobRunState: JobRunState,
    val progressState: BatchTaskProgressState? = null,
    val currentNodeName: String? = null,
    val currentEnrichmentProviderId: EnrichmentProviderId? = null,
) {
    /**
     * True also for Cancelled, Abandoned and NotFound.
     */
    fun isFinished() = jobRunState.isFinished()
    fun isInProgress() = jobRunState.isInProgress()
}
