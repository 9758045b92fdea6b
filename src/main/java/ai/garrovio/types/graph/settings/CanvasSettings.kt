/*
 * Serializable canvas settings holding an optional nodes view, which defaults to
 * NodesView.default, and supplying it to a hashed id.
 */
package ai.garrovio.types.graph.settings

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId
import kotlinx.serialization.Serializable

@Serializable
data class CanvasSettings(
    val nodesView: NodesView? = NodesView.default
) : ProvidesHashedId {

    companion object {
        val empty = CanvasSettings()
    }

    /**
     * Only nodesView feeds the hash, so equal views give equal ids.
     */
    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(nodesView)
    }

}
