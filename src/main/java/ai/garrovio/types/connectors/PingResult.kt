/*
 * Serializable ping outcome; successfulConnection() looks only at status, ignoring pingInMs and
 * error.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
data class PingResult(
    val pingInMs: Int,
    val status: PingStatus,
    val error: String?,
) {
    fun successfulConnection(): Boolean = status == PingStatus.Ok
}
