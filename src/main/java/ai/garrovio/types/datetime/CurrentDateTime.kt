/*
 * Wraps one Long timestamp that is serialized as a bare number and fed into hashed ids. Every
 * factory routes through create, which builds a fresh instance and then sets the field.
 */
package ai.garrovio.types.datetime

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.serialization.Serializable

@Serializable(with = CurrentDateTimeSerializer::class)
class CurrentDateTime: ProvidesHashedId {
    companion object {

        fun now(): CurrentDateTime {
            // Multiplies whole epoch seconds by 1000, so the sub-second part is lost: 12.7 s
            // becomes 12000.
            return create(LocalDateTime.now(ZoneOffset.UTC).toEpochSecond(ZoneOffset.UTC) * 1000)
        }

        fun parse(v: String): CurrentDateTime {
            // toLong throws NumberFormatException on any text that is not a decimal integer.
            return create(v.toLong())
        }

        fun create(dateTimeAsLong: Long): CurrentDateTime {
            val cdt = CurrentDateTime()
            cdt.dateTimeAsLong = dateTimeAsLong
            return cdt
        }

    }

    var dateTimeAsLong : Long = 0

    val dateTimeAsString: String
        get() = dateTimeAsLong.toString()

    val dateTimeAsDouble: Double
        get() = dateTimeAsLong.toDouble()

    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(dateTimeAsLong)
    }


}
