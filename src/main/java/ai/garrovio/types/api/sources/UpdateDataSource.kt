/*
 * Carries a data source identifier together with its properties as one serializable value.
 */
package ai.garrovio.types.api.sources

import ai.garrovio.types.identifiers.DataSourceId
import kotlinx.serialization.Serializable

@Serializable
data class UpdateDataSource(
    val id: DataSourceId,
    val properties: DataSourceProperties
)
