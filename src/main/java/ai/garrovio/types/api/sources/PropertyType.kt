/*
 * Enumerates property kinds, from plain scalar types to Select, RadioGroup and Path.
 */
package ai.garrovio.types.api.sources

enum class PropertyType {
    Number,
    String,
    Char,
    Boolean,
    Select,
    RadioGroup,
    Path
}
