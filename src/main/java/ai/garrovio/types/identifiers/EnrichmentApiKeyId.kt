/*
 * Wraps an integer key id and classifies it by value: zero is empty, any negative id is paid, and
 * ids below the paid prefix are paid without a key.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class EnrichmentApiKeyId(val id: Int) {
    companion object {
        val empty = EnrichmentApiKeyId(id = 0)
        // Negative ids are paid keys; ids below this prefix are paid keys with no key set
        private const val PAID_PREFIX = -100000
        /**
         * At -100001 this lies below the prefix, as do both Int.MIN_VALUE-based constants, so
         * isPaid and isPaidEmpty are true for all three.
         */
        val paid = EnrichmentApiKeyId(id = PAID_PREFIX - 1)
        val DEMO_API_KEY = EnrichmentApiKeyId(id = Int.MIN_VALUE)
        val SYSTEM_API_KEY_OPEN_AI = EnrichmentApiKeyId(id = Int.MIN_VALUE + 1)
    }

    override fun toString(): String {
        return id.toString()
    }

    fun isEmpty(): Boolean {
        return this == empty
    }

    fun isPaid(): Boolean {
        return id < 0
    }

    fun isPaidEmpty(): Boolean {
        return id < PAID_PREFIX
    }

    fun display(): String {
        return "EnrichmentApiKeyId(id=$id)"
    }

}
