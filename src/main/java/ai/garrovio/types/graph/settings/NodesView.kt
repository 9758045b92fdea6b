/*
 * Lists node-label display modes, each with a readable label; a mode is hashed by its constant
 * name.
 */
package ai.garrovio.types.graph.settings

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId
import kotlinx.serialization.Serializable

@Serializable
enum class NodesView(val humanName: String) : ProvidesHashedId {
    ShowSourcesOutputsUserDefined("Show sources, outputs, user's defined names"),
    ShowAllNames("Show all names"),
    HideAllNames("Hide all names"),
    ;

    override fun appendHash(builder: HashedIdBuilder) {
        // Renaming a constant changes the hash, but editing humanName does not.
        builder.appendHash(name)
    }

    companion object {
        /**
         * Used as the mode when none is chosen.
         */
        val default: NodesView = ShowSourcesOutputsUserDefined
    }
}
