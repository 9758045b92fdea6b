/*
 * Holds serializable data-source properties whose defaults describe an empty source: EMPTY type,
 * blank path, no values, type inference on. Equality and hashing use only type and path, so
 * instances that differ just in values or flags count as equal.
 */
package ai.garrovio.types.api.sources

import ai.garrovio.types.identifiers.calculateHash
import kotlinx.serialization.Serializable

@Serializable
class EmptyDataSourceProperties
(
    @Serializable(DataSourceTypeSerializer::class)
    override val dataSourceType: DataSourceType = DataSourceType.EMPTY,

    override val path: String = "",

    override val values: Map<String, Array<PropertyLabelValue>> = emptyMap(),

    override val headerRow: Boolean = false,

    override val inferTypesFromData: Boolean = true,

    override val fileSize: String? = null,
) : DataSourceProperties
{
    companion object
    {
        // Shared default instance, typed as the interface so it can stand in wherever any
        // DataSourceProperties is expected.
        val emptyDataSourceProperties: DataSourceProperties = EmptyDataSourceProperties()
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is EmptyDataSourceProperties) return false
        if (dataSourceType != other.dataSourceType) return false
        if (path != other.path) return false
        return true
    }

    override fun hashCode(): Int
    {
        // Hash covers type name and path, the fields that equals compares.
        return calculateHash {
            appendHash(dataSourceType.name)
            appendHash(path)
        }.hashCode()
    }
}
