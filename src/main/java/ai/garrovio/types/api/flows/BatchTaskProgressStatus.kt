/*
 * Lists the four stages a batch task's progress state reports.
 */
package ai.garrovio.types.api.flows

import kotlinx.serialization.Serializable

@Serializable
enum class BatchTaskProgressStatus {
    STARTED,
    PENDING,
    FINISHED,
    REJECTED
}
