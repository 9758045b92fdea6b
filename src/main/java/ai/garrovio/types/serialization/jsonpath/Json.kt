/*
 * Wraps a Root path expression as an AccessedField in an inline value class.
 */
package ai.garrovio.types.serialization.jsonpath

@JvmInline
value class Json(
    val expr: Root,
) : AccessedField
