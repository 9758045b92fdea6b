package ai.garrovio.types.serialization.jsonpath

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Represents a subset of array elements.
 */
@JvmInline
@Serializable
value class ArraySubset(val indexes: List<Int>) : AccessedFields {
    /**
     * Uses the list's own formatting, e.g. ArraySubset([0, 2]).
     */
    override fun toString(): String = "ArraySubset($indexes)"
}
