/*
 * Serializable value pairing a setup state with a sync state.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
data class ExternalConnectorStatus(val setupState: SetupState, val syncState: SyncState)
