/*
 * Serializable record pairing a data source's id and properties with a suggested name and optional
 * row count.
 */
package ai.garrovio.types.api.sources

import ai.garrovio.types.identifiers.DataSourceId

import kotlinx.serialization.Serializable

@Serializable
data class DataSourceSchema(
    val properties: DataSourceProperties,
    val dataSourceId: DataSourceId,
    val suggestedName: String,
    val rowsCount: String? = null
)
