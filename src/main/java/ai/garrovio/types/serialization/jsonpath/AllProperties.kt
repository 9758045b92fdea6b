package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

/**
 * Accesses all properties of the current object
 */
@Serializable
object AllProperties : AccessedFields {
    /**
     * Empty parentheses match the call-like form the other path types print.
     */
    override fun toString(): String = "AllProperties()"
}
