/*
 * Pairs a type id with an untyped introspection value, compared by both.
 */
package ai.garrovio.types.graph

data class NodesIntrospectionHolder(val typeId: String, val introspection: Any)
