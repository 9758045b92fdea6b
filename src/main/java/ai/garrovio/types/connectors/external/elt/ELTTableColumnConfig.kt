/*
 * Serializable column settings: enabled and hashed can change after construction, while the
 * destination name, primary-key and readOnly flags are fixed.
 */
package ai.garrovio.types.connectors.external.elt

import kotlinx.serialization.Serializable

@Serializable
data class ELTTableColumnConfig(
    val nameInDestination: String,
    var enabled: Boolean,
    var hashed: Boolean,
    val isPrimaryKey: Boolean,
    val readOnly: Boolean = false,
) {

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    /**
     * A null state flips the current flag; true or false sets it directly.
     */
    fun toggle(state: Boolean?) {
        enabled = state ?: !enabled
    }

    fun setHashed() {
        hashed = true
    }

    fun setNotHashed() {
        hashed = false
    }

}
