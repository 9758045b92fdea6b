/*
 * Serializable log record pairing a LogLevel with a name and message text.
 */
package ai.garrovio.types.api.logs

import kotlinx.serialization.Serializable

@Serializable
data class LogMessage(
    val level: LogLevel,
    val name: String,
    val message: String,
)
