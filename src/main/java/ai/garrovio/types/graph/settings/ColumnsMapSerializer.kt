/*
 * Serializes a map from string keys to column settings by passing every call to a kotlinx
 * MapSerializer built from the String and ColumnSettings serializers. The descriptor is taken from
 * that serializer, so the encoded form matches a plain map.
 */
package ai.garrovio.types.graph.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColumnsMapSerializer : KSerializer<Map<String, ColumnSettings>> {

    /**
     * Created once and reused for both encoding and decoding.
     */
    val serializer = MapSerializer(String.serializer(), ColumnSettings.serializer())

    override val descriptor: SerialDescriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder): Map<String, ColumnSettings> {
        return serializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: Map<String, ColumnSettings>) {
        serializer.serialize(encoder, value)
    }

}
