/*
 * Serializable value holding a run plan's name, its set of job run states and an optional
 * enrichment provider.
 */
package ai.garrovio.types.graph.run.api

import ai.garrovio.types.identifiers.EnrichmentProviderId
import kotlinx.serialization.Serializable

/**
 * Because enrichmentProviderId defaults to null, serialized input may omit it.
 */
@Serializable
data class JobRunPlanInfo(
    val name: String,
    val states: Set<JobRunState>,
    val enrichmentProviderId: EnrichmentProviderId? = null
)
