/*
 * Inline wrapper typing a raw path expression string, usually erased to that String at runtime.
 */
package ai.garrovio.types.serialization.jsonpath

@JvmInline
value class JsonPathHolder(
    val expression: String,
)
