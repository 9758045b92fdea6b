/*
 * Holds one schema's connector settings; its enabled flag is the only mutable field, and enable,
 * disable or toggle change it in place.
 */
package ai.garrovio.types.connectors.external.elt

import kotlinx.serialization.Serializable

@Serializable
data class ELTConnectorSchemaConfig( // Schema for a connector
    val nameInDestination: String,
    val nameInDatabase: String,
    var enabled: Boolean,
    val tables: Map<String, ELTTableConfig>,
    val readOnly: Boolean = false,
) {
    val isEmpty: Boolean
        get() {
            return tables.isEmpty()
        }

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    fun toggle(state: Boolean?) {
        // A null state flips the current flag, while true or false is copied as given.
        enabled = if (state != null) state else (!enabled)
    }
}
