/*
 * Encodes a PrimitiveType as a one-field structure holding its enum constant name. Decoding reads
 * that structure back and resolves the name with valueOf.
 */
package ai.garrovio.types.graph.expression

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object PrimitiveTypeSerializer: KSerializer<PrimitiveType> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PrimitiveType") {
        element("name", String.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: PrimitiveType) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, String.serializer(), value.name)
    }

    override fun deserialize(decoder: Decoder): PrimitiveType = decoder.decodeStructure(descriptor) {
        var name = ""
        while (true) {
            // Reads elements in any order until DECODE_DONE. Any index other than 0 fails through
            // error with an IllegalStateException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> name = decodeSerializableElement(descriptor, 0, String.serializer(), name)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index: $index")
            }
        }
        // valueOf throws IllegalArgumentException when the decoded name matches no constant, which
        // is also what happens when the name element never arrived.
        PrimitiveType.valueOf(name)
    }
}
