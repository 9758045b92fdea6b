/*
 * Exposes a name with its offset, length and whether it was quoted.
 */
package ai.garrovio.types.graph.expression

interface NameInfo {
    val name: String
    val offset: Int
    val length: Int
    val wasQuoted: Boolean
}
