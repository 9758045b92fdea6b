/*
 * Wraps an integer id as a serializable value; toString yields the bare number, while display adds
 * the type name.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class EnrichmentProviderApiKeysId(val id: Int) {
    companion object {
        val empty = EnrichmentProviderApiKeysId(id = 0)
    }

    override fun toString(): String {
        return id.toString()
    }

    fun display(): String {
        return "EnrichmentProviderApiKeysId(id=$id)"
    }

}
