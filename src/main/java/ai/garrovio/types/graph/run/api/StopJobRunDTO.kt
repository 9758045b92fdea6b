/*
 * Serializable stop-run payload holding only the identifier of the job run.
 */
package ai.garrovio.types.graph.run.api

import ai.garrovio.types.identifiers.JobRunId
import kotlinx.serialization.Serializable

@Serializable
data class StopJobRunDTO(
    val jobRunId: JobRunId,
)
