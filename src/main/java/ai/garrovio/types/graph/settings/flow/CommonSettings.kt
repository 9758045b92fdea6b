/*
 * Holds an optional flow name, description and schema text plus a report flag, and feeds all four
 * into a hashed ID.
 */
package ai.garrovio.types.graph.settings.flow

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId
import kotlinx.serialization.Serializable

@Serializable
data class CommonSettings(
    val flowName: String? = null,
    val flowDescription: String? = null,
    val systemSchema: String? = null,

    val reportMode: Boolean = false

) : ProvidesHashedId {
    companion object {
        /**
         * Shared instance with every text field null and report mode off.
         */
        val empty = CommonSettings()
    }

    /**
     * Feeds all four fields, including null ones, to the builder.
     */
    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(flowName)
        builder.appendHash(flowDescription)
        builder.appendHash(systemSchema)
        builder.appendHash(reportMode)
    }
}
