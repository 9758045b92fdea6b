/*
 * Wraps a ConnectorMeta to read and rewrite its external ELT settings, which live in its params
 * map as single-element string lists keyed by ConnectorMetaParams constants. The boolean
 * properties parse those values, and a missing key reads as false. Each writing method builds a
 * new ConnectorMeta through copy, using a mutable copy of params, so the wrapped meta's params map
 * is not changed. The status helpers all route through setupELTStatus or setParams.
 */
package ai.garrovio.types.connectors.delegates

import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.connectors.ConnectorMeta
import ai.garrovio.types.connectors.ConnectorMetaParams
import ai.garrovio.types.connectors.ConnectorSourceType
import ai.garrovio.types.connectors.ConnectorType
import ai.garrovio.types.identifiers.ConnectorId
import kotlinx.serialization.Serializable

@Serializable
data class ExternalEltConnectorMetaDelegate(private val connectorMeta: ConnectorMeta) {

    /**
     * Only the text "true", in any letter case, gives true; any other value or a missing key gives
     * false.
     */
    val isActivated: Boolean
        get() = connectorMeta.getSingleValue(ConnectorMetaParams.EXTERNAL_ELT_CONNECTOR_ACTIVATED)?.toBoolean() ?: false

    val isReady: Boolean
        get() = connectorMeta.getSingleValue(ConnectorMetaParams.EXTERNAL_ELT_CONNECTOR_READY)?.toBoolean() ?: false

    val isPaused: Boolean
        get() = connectorMeta.getSingleValue(ConnectorMetaParams.EXTERNAL_ELT_SYNC_PAUSED)?.toBoolean() ?: false

    /**
     * The stdlib toBoolean on a nullable String already returns false for null, so this property
     * needs no elvis fallback.
     */
    val isExternalELTDestination: Boolean
        get() = connectorMeta.getSingleValue(ConnectorMetaParams.EXTERNAL_ELT_DESTINATION).toBoolean()

    fun createExternalElt(
        externalConnectorId: String,
        schemaName: String,
        service: String,
        connectorCardAuthorizationUrl: String?,
        icon: String?,
        userId: String,
        ready: Boolean = false,
        activated: Boolean = false,
        connectorId: ConnectorId = ConnectorId.new
    ): ConnectorMeta {
        // Starts from every existing param so unrelated settings carry over, and each later write
        // replaces its key's whole list.
        val newDestinationParams: MutableMap<String, List<String>> = connectorMeta.params.toMutableMap()
        newDestinationParams[ConnectorMetaParams.SCHEMA] = listOf(schemaName)
        newDestinationParams[ConnectorMetaParams.EXTERNAL_ELT_SCHEMA_PREFIX] = listOf(schemaName)
        newDestinationParams[ConnectorMetaParams.EXTERNAL_ELT_CONNECTOR_ID] = listOf(externalConnectorId)
        connectorCardAuthorizationUrl?.let { newDestinationParams[ConnectorMetaParams.EXTERNAL_ELT_CONNECTOR_AUTHORIZATION_URL] = listOf(it) }
        // A source flagged as an ELT destination does not pass that flag on to the new connector.
        newDestinationParams.remove(ConnectorMetaParams.EXTERNAL_ELT_DESTINATION)
        newDestinationParams[ConnectorMetaParams.EXTERNAL_ELT_CONNECTOR_SERVICE] = listOf(service)
        newDestinationParams[ConnectorMetaParams.EXTERNAL_ELT_CONNECTOR_READY] = listOf(ready.toString())
        newDestinationParams[ConnectorMetaParams.EXTERNAL_ELT_CONNECTOR_ACTIVATED] = listOf(activated.toString())
        // The new connector takes the external connector id as its name and a fresh ConnectorId by
        // default.
        return connectorMeta.copy(
            name = externalConnectorId,
            params = newDestinationParams,
            connectorId = connectorId,
            iconUrl = icon,
            sourceType = ConnectorSourceType.ExternalElt,
            permissions = Permissions.create(userId)
        )
    }

    fun setupELTStatus(activated: Boolean, ready: Boolean = false, paused: Boolean = false): ConnectorMeta {
        return setParams {
            // Passing false leaves any existing activation flag unchanged, so this method never
            // clears activation.
            if (activated) {
                it[ConnectorMetaParams.EXTERNAL_ELT_CONNECTOR_ACTIVATED] = trueList
            }
            it[ConnectorMetaParams.EXTERNAL_ELT_CONNECTOR_READY] = listOf(ready.toString())
            it[ConnectorMetaParams.EXTERNAL_ELT_SYNC_PAUSED] = listOf(paused.toString())
        }
    }

    fun setupNewELTConnectorByExisting(id: ConnectorId, name: String): ConnectorMeta {
        // Sets activated true, ready false and paused false, then swaps in the given id and name.
        return activateELT().copy(name = name, connectorId = id)
    }

    fun activateELT(): ConnectorMeta {
        return setupELTStatus(true, false, false)
    }

    /**
     * Leaves the activation flag as it is.
     */
    fun setStatusNotReadyAndPause(paused: Boolean): ConnectorMeta {
        return setParams {
            it[ConnectorMetaParams.EXTERNAL_ELT_CONNECTOR_READY] = falseList
            it[ConnectorMetaParams.EXTERNAL_ELT_SYNC_PAUSED] = listOf(paused.toString())
        }
    }

    fun setPaused(): ConnectorMeta {
        // Keeps the current activated and ready values and forces paused to true. A false
        // activation is simply not written.
        with(connectorMeta.externalEltDelegate) {
            return setupELTStatus(isActivated, isReady, paused = true)
        }
    }

    fun getExternalEltConnectorId(): String {
        // Throws IllegalArgumentException when the key is absent.
        return connectorMeta.getSingleValue(ConnectorMetaParams.EXTERNAL_ELT_CONNECTOR_ID) ?: throw IllegalArgumentException("External ELT connector Id can't be null")
    }

    //          ELT Destination
    fun setAsExternalELTDestination(): ConnectorMeta {
        return setParams { params -> params[ConnectorMetaParams.EXTERNAL_ELT_DESTINATION] = trueList }
    }

    fun setAsDatabaseDestination(): ConnectorMeta {
        // Removing a key that is not present leaves params unchanged.
        return setParams { params -> params.remove(ConnectorMetaParams.EXTERNAL_ELT_DESTINATION) }
    }

    fun setSingleSchemaName(schemaName: String): ConnectorMeta {
        // For example, "sales" is stored as "SALES" for Snowflake, while other connector types
        // keep the original case.
        val name = if (connectorMeta.type == ConnectorType.Snowflake) schemaName.uppercase() else schemaName
        return setParams { params -> params[ConnectorMetaParams.SCHEMA] = listOf(name) }
    }

    /**
     * The edit lambda mutates a fresh copy of params, and that copy becomes the params of the
     * returned meta.
     */
    private fun setParams(edit: (MutableMap<String, List<String>>) -> Unit): ConnectorMeta {
        val newDestinationParams: MutableMap<String, List<String>> = connectorMeta.params.toMutableMap()
        edit(newDestinationParams)
        return connectorMeta.copy(params = newDestinationParams)
    }

    companion object {
        /**
         * Shared single-element lists holding "true" and "false".
         */
        private val trueList: List<String> = listOf(true.toString())

        private val falseList: List<String> = listOf(false.toString())
    }
}
