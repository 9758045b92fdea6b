/*
 * Enumerates the source kinds. Its string form goes through DataSourceTypeSerializer, which also
 * maps blank input to EMPTY.
 */
package ai.garrovio.types.api.sources

import kotlinx.serialization.Serializable

@Serializable(with = DataSourceTypeSerializer::class)
enum class DataSourceType {
    CSV,
    XLSX,
    EMPTY,
    UNKNOWN;

    fun isEmpty() = this == EMPTY
}
