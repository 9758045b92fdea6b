/*
 * Serializes a ConnectorId as one plain string, so the encoded form holds only the id text and not
 * a nested object. Decoding wraps whatever string it reads back into a ConnectorId.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConnectorIdSerializer : KSerializer<ConnectorId> {

    override fun deserialize(decoder: Decoder): ConnectorId {
        return ConnectorId(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: ConnectorId) {
        encoder.encodeString(value.id)
    }

    /**
     * A STRING primitive descriptor lets formats encode the value inline under the serial name
     * ConnectorId.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ConnectorId", PrimitiveKind.STRING)

}
