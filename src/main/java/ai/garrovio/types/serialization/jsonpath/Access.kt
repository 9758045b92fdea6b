package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

/**
 * Access a set of fields in the current object
 *
 * @property nextSubscript this is where you set up a JsonPath expression to be applied to the values of the [AccessedFields]
 */
@Serializable
data class Access(val operation: AccessedFields, val nextSubscript: JsonPath?)
    : JsonPath {
    /**
     * Prints fields by position instead of the data class's "operation=" labels; a null
     * nextSubscript prints as "null".
     */
    override fun toString(): String = "Access($operation, $nextSubscript)"
}
