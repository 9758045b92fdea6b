package ai.garrovio.types.serialization.jsonpath

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * given that the object is an array, access the fields for which [expr] is true
 */
@JvmInline
@Serializable
value class ArrayFiltered(val expr: JsonBooleanExpression) : AccessedFields {
    /**
     * The filter expression prints through its own toString, without an "expr=" label.
     */
    override fun toString(): String = "ArrayFiltered($expr)"
}
