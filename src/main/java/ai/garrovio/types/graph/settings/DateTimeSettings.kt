/*
 * Carries a time-zone name and a function that supplies the current date-time. Only the zone
 * counts for equality, hashing and the hashed id, and only the zone is serialized.
 */
package ai.garrovio.types.graph.settings

import ai.garrovio.types.datetime.CurrentDateTime
import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DateTimeSettings(
    val timeZone: String? = "UTC",
    @Transient
    val now: (() -> CurrentDateTime)? = { CurrentDateTime.now() },
) : ProvidesHashedId {

    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(timeZone)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateTimeSettings) return false

        if (timeZone != other.timeZone) return false

        return true
    }

    override fun hashCode(): Int {
        return timeZone?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DateTimeSettings(timeZone=$timeZone, now=$now)"
    }
}
