/*
 * Serializable settings value holding an optional serialized parameters string, which alone
 * decides what it adds to a hashed id.
 */
package ai.garrovio.types.graph.settings

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId
import kotlinx.serialization.Serializable

@Serializable
data class DefinedParametersSettings(
    val serializedParameters: String? = null,
) : ProvidesHashedId {
    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(serializedParameters)
    }

    companion object {
        /**
         * Shared instance whose parameters string is null.
         */
        val empty: DefinedParametersSettings = DefinedParametersSettings()
    }
}
