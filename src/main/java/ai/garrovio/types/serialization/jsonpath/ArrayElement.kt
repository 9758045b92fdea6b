package ai.garrovio.types.serialization.jsonpath

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Only access field at an index
 */
@JvmInline
@Serializable
value class ArrayElement(val index: Int) : AccessedFields {
    /**
     * Prints ArrayElement(2) rather than the value-class default ArrayElement(index=2).
     */
    override fun toString(): String = "ArrayElement($index)"
}
