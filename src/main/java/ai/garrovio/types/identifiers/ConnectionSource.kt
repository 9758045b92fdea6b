/*
 * Two values that tell a connection's source node from its destination node.
 */
package ai.garrovio.types.identifiers

enum class ConnectionSource {

    SourceNode,
    DestinationNode,

}
