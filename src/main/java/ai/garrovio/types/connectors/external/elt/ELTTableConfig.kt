/*
 * Serializable table settings holding column configs keyed by String; only the table's enabled
 * flag changes after construction.
 */
package ai.garrovio.types.connectors.external.elt

import kotlinx.serialization.Serializable

@Serializable
data class ELTTableConfig(
    val nameInDestination: String,
    var enabled: Boolean,
    val columns: Map<String, ELTTableColumnConfig>,
    val readOnly: Boolean = false,
) {

    /**
     * True when no columns exist, whatever the enabled flag.
     */
    fun isEmpty(): Boolean = columns.isEmpty()

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    fun toggle(state: Boolean?) {
        enabled = state ?: !enabled
    }

}
