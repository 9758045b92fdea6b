/*
 * Kinds of node error; only Warn leaves highlightError false in ErrorNodeState.
 */
package ai.garrovio.types.graph

import kotlinx.serialization.Serializable

@Serializable
enum class ErrorNodeStateKind {
    Warn,
    Error,
    ErrorImport,
    UnlinkedNode,
    WrongInputState;
}
