/*
 * Holds the settings for reading a CSV file as a serializable value: the path plus parsing
 * options, where line separator, field separator, quote, escape and charset are each wrapped in an
 * AutoOrUserProperty. Equality and hashing cover the same fields and leave out values and
 * fileSize, so instances that are equal also hash the same.
 */
package ai.garrovio.types.api.sources

import ai.garrovio.types.identifiers.calculateHash
import kotlinx.serialization.Serializable

/**
 * Only lineSeparatorChar and a few interface fields have defaults, so the separator, quote,
 * escape, charset and both limits must be given when constructing and when deserializing.
 */
@Serializable
data class CsvDataSourceProperties(override val path: String,
    override val values: Map<String, Array<PropertyLabelValue>> = emptyMap(),
    @Serializable(with = AutoOrUserPropertySerializer::class)
    val lineSeparatorChar: AutoOrUserProperty<String> = AutoOrUserProperty.auto("\n"),
    @Serializable(with = AutoOrUserPropertySerializer::class) val separatorChar: AutoOrUserProperty<String>,
    override val headerRow: Boolean,
    @Serializable(with = AutoOrUserPropertySerializer::class) val quoteChar: AutoOrUserProperty<String>,
    @Serializable(with = AutoOrUserPropertySerializer::class) val escapeChar: AutoOrUserProperty<String>,
    @Serializable(with = AutoOrUserPropertySerializer::class) val charset: AutoOrUserProperty<String>,
    override val inferTypesFromData: Boolean = true,
    val maxColumns: Int,
    val maxCharsPerColumn: Int,
    override val fileSize: String? = null,
) : DataSourceProperties {

    override val dataSourceType get() = DataSourceType.CSV

    /**
     * Emptiness depends only on the path: an instance whose path has zero length counts as empty
     * whatever its options.
     */
    override fun isEmpty() = path.isEmpty()

    /**
     * The values map and fileSize are not compared or hashed, so instances differing only in those
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CsvDataSourceProperties) return false

        if (path != other.path) return false
        if (lineSeparatorChar != other.lineSeparatorChar) return false
        if (separatorChar != other.separatorChar) return false
        if (headerRow != other.headerRow) return false
        if (quoteChar != other.quoteChar) return false
        if (escapeChar != other.escapeChar) return false
        if (charset != other.charset) return false
        if (inferTypesFromData != other.inferTypesFromData) return false
        if (maxColumns != other.maxColumns) return false
        if (maxCharsPerColumn != other.maxCharsPerColumn) return false
        // dataSourceType is always CSV in this class, so this check cannot fail once the type
        // check above has passed.
        if (dataSourceType != other.dataSourceType) return false

        return true
    }

    /**
     * Feeds exactly the fields that equals compares, so equal instances get equal hashes. A field
     * added to one method but not the other breaks hash-based sets and maps.
     */
    override fun hashCode() =
        calculateHash {
            appendHash(dataSourceType.name)
            appendHash(path)
            appendHash(headerRow)
            appendHash(inferTypesFromData)
            appendHash(lineSeparatorChar.hashCode())
            appendHash(separatorChar.hashCode())
            appendHash(quoteChar.hashCode())
            appendHash(escapeChar.hashCode())
            appendHash(charset.hashCode())
            appendHash(maxColumns)
            appendHash(maxCharsPerColumn)
        }.hashCode()

    /**
     * copy keeps every other field, including values and fileSize, unchanged.
     */
    override fun withPath(path: String): DataSourceProperties = copy(path = path)
}
