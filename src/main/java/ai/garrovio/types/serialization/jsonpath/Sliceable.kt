/*
 * Holds a slice's end and step, either of which may be null.
 */
package ai.garrovio.types.serialization.jsonpath

data class Sliceable(val end: Int?, val step: Int?) : AccessedField {
}
