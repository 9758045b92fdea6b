/*
 * Gives every serializable expression type a hashed identity taken from its concrete class name.
 */
package ai.garrovio.types.graph.expression

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId
import kotlinx.serialization.Serializable

@Serializable
sealed interface ExpressionType : ProvidesHashedId {
    override fun appendHash(builder: HashedIdBuilder) {
        // Only the simple class name is hashed, so instances of one type hash alike; a class
        // without a simple name hashes as "unknown".
        builder.appendHash(this::class.simpleName ?: "unknown")
    }
}
