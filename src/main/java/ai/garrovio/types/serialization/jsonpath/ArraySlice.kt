package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

/**
 * Represents a slice of array elements.
 */
@Serializable
data class ArraySlice(val left: Int?, val right: Int?, val step: Int?) : AccessedFields {
    /**
     * Null bounds print literally, e.g. ArraySlice(null, 3, null).
     */
    override fun toString(): String = "ArraySlice($left, $right, $step)"
}
