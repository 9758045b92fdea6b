/*
 * Serializable refresh outcome, encoded by kotlinx.serialization as the constant's name.
 */
package ai.garrovio.types.api.sources

import kotlinx.serialization.Serializable

@Serializable
enum class RefreshDataSourceState {
    OK, ERROR, NOT_PROCESSED
}
