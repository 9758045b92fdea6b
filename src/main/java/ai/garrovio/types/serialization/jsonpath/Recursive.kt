/*
 * Wraps another AccessedFields value as a recursive access, printed as Recursive(inner).
 */
package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class Recursive(val access: AccessedFields) : AccessedFields {
    override fun toString(): String {
        return "Recursive(${this.access})"
    }
}
