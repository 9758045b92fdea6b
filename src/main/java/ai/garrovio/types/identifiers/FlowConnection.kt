/*
 * Serializable pairing of a connection with the ConnectionSource that defined it.
 */
package ai.garrovio.types.identifiers

import ai.garrovio.types.connectors.Connection
import kotlinx.serialization.Serializable

@Serializable
data class FlowConnection(val connection: Connection, val definedBy: ConnectionSource)
