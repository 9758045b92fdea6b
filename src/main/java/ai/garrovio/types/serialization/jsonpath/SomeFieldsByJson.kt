/*
 * Groups a list of Root expressions into one AccessedFields value, whose toString shows that list.
 */
package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class SomeFieldsByJson(val exprs: List<Root>) : AccessedFields {
    override fun toString(): String {
        return "SomeFieldsByJson($exprs)"
    }
}
