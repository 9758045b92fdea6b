/*
 * Encodes CurrentDateTime as one primitive long and rebuilds it through CurrentDateTime.create on
 * decode, so a stored value of 12000 round-trips to the same timestamp.
 */
package ai.garrovio.types.datetime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CurrentDateTimeSerializer : KSerializer<CurrentDateTime> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("currentDateTime", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: CurrentDateTime) {
        encoder.encodeLong(value.dateTimeAsLong)
    }

    /**
     * There is no range check here, so any decoded long, including 0 or a negative value, becomes
     * a timestamp.
     */
    override fun deserialize(decoder: Decoder): CurrentDateTime {
        val dateTimeAsLong = decoder.decodeLong()
        return CurrentDateTime.create(dateTimeAsLong)
    }



}
