/*
 * Lists the sampling strategies, each with a display label, and feeds them into hashed ids.
 */
package ai.garrovio.types.graph.settings

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId

import kotlinx.serialization.Serializable

@Serializable
enum class SamplingKind(val humanName: String): ProvidesHashedId {
    None("No SamplingKind Chosen"),
    FirstRows("Use the first rows"),
    Random("Use random set of rows");

    /**
     * Hashes the constant name, so editing humanName leaves ids unchanged.
     */
    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(this.name)
    }
}
