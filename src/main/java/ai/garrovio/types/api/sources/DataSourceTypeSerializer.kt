/*
 * Encodes DataSourceType as a plain string holding the constant's name, and decodes it leniently
 * by ignoring case and accepting one alias.
 */
package ai.garrovio.types.api.sources

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataSourceTypeSerializer : KSerializer<DataSourceType> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("dataSourceType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: DataSourceType) {
        // Writes the exact constant name, so EMPTY is written as "EMPTY" rather than blank, and
        // reading that back still gives EMPTY through valueOf.
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): DataSourceType {
        // Uppercasing makes matching case-insensitive, so "csv" gives CSV and "Xls" gives XLSX.
        // Any other unmatched name makes valueOf throw IllegalArgumentException.
        val value = decoder.decodeString().uppercase()
        // Blank input means an empty source; "XLS" is read as XLSX
        return when {
            value.isBlank() -> DataSourceType.EMPTY
            value == "XLS" -> DataSourceType.XLSX
            else -> DataSourceType.valueOf(value)
        }
    }
}
