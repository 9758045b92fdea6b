/*
 * Request body for creating a data source, holding only empty properties.
 */
package ai.garrovio.types.api.sources

import kotlinx.serialization.Serializable

@Serializable
data class CreateDataSource(
   val properties: EmptyDataSourceProperties,
)
