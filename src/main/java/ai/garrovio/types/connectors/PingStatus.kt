/*
 * Two-state ping outcome; PingResult treats only Ok as a successful connection.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
enum class PingStatus {
    Ok,
    Error
}
