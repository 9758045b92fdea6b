/*
 * Serializable log severities, declared TRACE through ERROR, so ordinals rise with severity.
 */
package ai.garrovio.types.api.logs

import kotlinx.serialization.Serializable

@Serializable
enum class LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
