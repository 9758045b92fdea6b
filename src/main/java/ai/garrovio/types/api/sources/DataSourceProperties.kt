/*
 * Shared fields of data source settings, and being sealed, its implementations stay in this module
 * and package.
 */
package ai.garrovio.types.api.sources

import kotlinx.serialization.Serializable

@Serializable
sealed interface DataSourceProperties {
  val dataSourceType: DataSourceType

  val path: String

  val headerRow: Boolean

  val inferTypesFromData: Boolean

  val fileSize: String?

  val values: Map<String, Array<PropertyLabelValue>>

  /**
   * Unless overridden, isEmpty reports true and withPath returns this, ignoring the given path.
   */
  fun isEmpty() = true

  fun withPath(path: String): DataSourceProperties {
    return this
  }
}
