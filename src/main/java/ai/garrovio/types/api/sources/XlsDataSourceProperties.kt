/*
 * Describes an XLSX spreadsheet source by its path, worksheet index and flags for the header row
 * and type inference, and fulfils the shared DataSourceProperties contract, with equality and
 * hashing built from the same identifying fields.
 */
package ai.garrovio.types.api.sources

import ai.garrovio.types.identifiers.calculateHash
import kotlinx.serialization.Serializable

@Serializable
data class XlsDataSourceProperties(
    override val path: String,
    override val values: Map<String, Array<PropertyLabelValue>> = emptyMap(),
    override val headerRow: Boolean,
    val workSheetIndex: Int,
    override val inferTypesFromData: Boolean = true,
    override val fileSize: String? = null
) : DataSourceProperties {
    /**
     * A blank path counts as empty whatever the worksheet index or values hold.
     */
    override fun isEmpty() = path.isEmpty()
    override val dataSourceType: DataSourceType get() = DataSourceType.XLSX

    // values and fileSize are left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is XlsDataSourceProperties) return false

        if (path != other.path) return false
        if (headerRow != other.headerRow) return false
        if (workSheetIndex != other.workSheetIndex) return false
        // dataSourceType is always XLSX in this class, so after the type check above this
        // comparison cannot fail.
        if (dataSourceType != other.dataSourceType) return false
        if (inferTypesFromData != other.inferTypesFromData) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal instances get equal hash codes.
        return calculateHash {
            appendHash(dataSourceType.name)
            appendHash(path)
            appendHash(headerRow)
            appendHash(inferTypesFromData)
            appendHash(workSheetIndex)
        }.hashCode()
    }

    override fun withPath(path: String): DataSourceProperties {
        // copy keeps every other field, including values and fileSize.
        return copy(path = path)
    }
}
