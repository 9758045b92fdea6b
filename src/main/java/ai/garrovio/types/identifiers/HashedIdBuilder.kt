/*
 * Feeds typed values into one running SHA-256 and reads the digest as a base64 HashId or an int.
 * Each appendHash overload turns its value into bytes, with set byte patterns for null, blank
 * strings and booleans. ProvidesHashedId objects append their own data by calling back into this
 * builder. Values are joined with no separators, so the order of calls shapes the result.
 */
package ai.garrovio.types.identifiers

import korlibs.crypto.Hasher
import korlibs.crypto.SHA256

class HashedIdBuilder {
    fun appendHash(provider: ProvidesHashedId?) {
        if (provider == null) {
            hash.update(nullByteArray)
        } else {
            // The provider decides which of its values go into this same hasher.
            provider.appendHash(this)
        }
    }

    fun appendHash(id: HashId) = appendHash(id.hash)

    fun appendHash(str: String?) {
        when {
            str == null -> hash.update(nullByteArray)
            // Every blank string, such as one of only spaces, takes this branch, so all blank
            // strings hash alike.
            str.isBlank() -> hash.update(emptyByteArray)
            else -> hash.update(str.encodeToByteArray())
        }
    }

    fun appendHash(d: Double) {
        hash.update(d.toByteArray())
    }

    // Zero is hashed with the same bytes as false
    fun appendHash(i: Int) {
        when (i) {
            0 -> hash.update(booleanHashFalse)
            else -> hash.update(i.toByteArray())
        }
    }

    fun appendHash(i: Int?) {
        if (i == null) hash.update(nullByteArray) else appendHash(i)
    }

    fun appendHash(l: Long) {
        hash.update(l.toByteArray())
    }

    fun appendHash(z: Boolean) {
        when (z) {
            true -> hash.update(booleanHashTrue)
            else -> hash.update(booleanHashFalse)
        }
    }

    private val hash: Hasher = SHA256.create()

    val hashId get() = HashId(hash.digest().base64)

    val intHash get() = hash.digest().hashCode()

    private companion object {
        private val nullByteArray = "<null>".encodeToByteArray()
        private val emptyByteArray = "".encodeToByteArray()
        private val booleanHashTrue = 1.toByteArray()
        private val booleanHashFalse = (-1).toByteArray()
    }
}
