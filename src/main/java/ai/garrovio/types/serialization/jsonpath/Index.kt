/*
 * Wraps an integer as an AccessedField in an inline value class.
 */
package ai.garrovio.types.serialization.jsonpath

@JvmInline
value class Index(
    val index: Int,
) : AccessedField
