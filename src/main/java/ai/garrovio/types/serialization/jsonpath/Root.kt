/*
 * Sealed base for JSON expressions, each optionally carrying a following JsonPath subscript.
 */
package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

@Serializable
sealed class Root(open val subscript: JsonPath? = null) : JsonExpression
