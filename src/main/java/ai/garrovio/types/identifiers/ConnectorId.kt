/*
 * Wraps a connector's string id, which ConnectorIdSerializer writes as a bare string. Shared
 * constants mark the empty and new states and several built-in connectors, and the flag properties
 * compare against them.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

/**
 * Unique identifier for a connector.
 * In case of a local file, the ID is "Local file".
 */
@Serializable(with = ConnectorIdSerializer::class)
data class ConnectorId(val id: String) {

    companion object {

        val empty: ConnectorId = ConnectorId("")

        val new: ConnectorId = ConnectorId("-1")

        val localFileConnectorId: ConnectorId = ConnectorId("Local file")

        val tabulaDriveConnectorId: ConnectorId = ConnectorId("Tabula drive")

        val internalEmbeddedDb: ConnectorId = ConnectorId("INTERNAL_EMBEDDED_DB")

        fun build(id: Int): ConnectorId {
            return ConnectorId(id.toString())
        }

    }

    override fun toString(): String {
        return id
    }

    /**
     * Data-class equality compares id values, so any ConnectorId with the same id as empty counts
     * as empty, not just this instance.
     */
    val isEmpty: Boolean get() = this == empty

    val isNotEmpty: Boolean get() = isEmpty.not()

    /**
     * build(-1) gives id "-1", which equals new, so isNew is true for it.
     */
    val isNew: Boolean get() = this == new

    fun display(): String {
        return "ConnectorId(id=$id)"
    }

}
