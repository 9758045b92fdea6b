/*
 * Serializable enum naming four sync states: scheduled, syncing, paused, rescheduled.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
enum class SyncState {
    SCHEDULED,
    SYNCING,
    PAUSED,
    RESCHEDULED
}
