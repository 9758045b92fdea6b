/*
 * Holds import settings for a data source whose type defaults to UNKNOWN. Equality and hashing
 * both use only path, header flag, type and inference flag, so instances that differ only in
 * values or fileSize are equal and hash alike.
 */
package ai.garrovio.types.api.sources

import ai.garrovio.types.identifiers.calculateHash

import kotlinx.serialization.Serializable

@Serializable
data class UnknownDataSourceProperties(
    override val path: String,
    override val values: Map<String, Array<PropertyLabelValue>> = emptyMap(),
    override val headerRow: Boolean = false,
    override val inferTypesFromData: Boolean = true,
    @Serializable(with = DataSourceTypeSerializer::class)
    override val dataSourceType: DataSourceType = DataSourceType.UNKNOWN,
    override val fileSize: String? = null,
) : DataSourceProperties {
    override fun isEmpty() = path.isEmpty()

    /**
     * Arrays inside values would compare by reference under the generated equals, and here values
     * are not compared at all.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnknownDataSourceProperties) return false
        if (path != other.path) return false
        if (headerRow != other.headerRow) return false
        if (dataSourceType != other.dataSourceType) return false
        if (inferTypesFromData != other.inferTypesFromData) return false
        return true
    }

    override fun hashCode() = calculateHash {
        //  values and fileSize are excluded from the hash calculation, as from equals
        appendHash(dataSourceType.name)
        appendHash(path)
        appendHash(headerRow)
        appendHash(inferTypesFromData)
    }.hashCode()

    /**
     * copy keeps every other field, including values and fileSize.
     */
    override fun withPath(path: String): DataSourceProperties = copy(path = path)
}
