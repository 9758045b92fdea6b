package ai.garrovio.types.connectors.delegates

import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.connectors.ConnectorMeta
import ai.garrovio.types.connectors.ConnectorSourceType
import ai.garrovio.types.connectors.ConnectorType
import ai.garrovio.types.identifiers.ConnectorId
import kotlinx.serialization.Serializable

@Serializable
data class ExternalEltConnectorMetaDelegate(private val connectorMeta: ConnectorMeta) {

    val isActivated: Boolean
        get() = connectorMeta.getSingleValue("eec_activated")?.toBoolean() ?: false

    val isReady: Boolean
        get() = connectorMeta.getSingleValue("eec_ready")?.toBoolean() ?: false

    val isPaused: Boolean
        get() = connectorMeta.getSingleValue("eec_sync_paused")?.toBoolean() ?: false

    /**
     * Unlike the flags above, there is no elvis fallback; a missing value still reads as false.
     */
    val isExternalELTDestination: Boolean
        get() = connectorMeta.getSingleValue("eec_destination").toBoolean()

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
        // Starts from a copy of the existing params, so keys not overwritten below, including an
        // earlier authorization URL, carry over.
        val newDestinationParams: MutableMap<String, List<String>> = connectorMeta.params.toMutableMap()
        newDestinationParams["schema"] = listOf(schemaName)
        newDestinationParams["eec_schema_prefix"] = listOf(schemaName)
        newDestinationParams["eec_id"] = listOf(externalConnectorId)
        connectorCardAuthorizationUrl?.let { newDestinationParams["eec_authorization_url"] = listOf(it) }
        // The new connector must not inherit the destination marker.
        newDestinationParams.remove("eec_destination")
        newDestinationParams["eec_service"] = listOf<String>(service)
        newDestinationParams["eec_ready"] = listOf<String>(ready.toString())
        newDestinationParams["eec_activated"] = listOf<String>(activated.toString())
        // Permissions are replaced, so only the given user is granted access.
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
            // Passing false never clears an existing activated flag; ready and paused are always
            // overwritten.
            if (activated) {
                it["eec_activated"] = listOf<String>(true.toString())
            }
            it["eec_ready"] = listOf<String>(ready.toString())
            it["eec_sync_paused"] = listOf<String>(paused.toString())
        }
    }

    fun setupNewELTConnectorByExisting(id: ConnectorId, name: String): ConnectorMeta {
        return activateELT().copy(name = name, connectorId = id)
    }

    fun activateELT(): ConnectorMeta {
        return setupELTStatus(true, false, false)
    }

    /**
     * Leaves the activated flag as it is.
     */
    fun setStatusNotReadyAndPause(paused: Boolean): ConnectorMeta {
        return setParams {
            it["eec_ready"] = listOf<String>(false.toString())
            it["eec_sync_paused"] = listOf<String>(paused.toString())
        }
    }

    fun setPaused(): ConnectorMeta {
        with(connectorMeta.externalEltDelegate) {
            // Keeps the current activated and ready values and changes only paused.
            return setupELTStatus(isActivated, isReady, paused = true)
        }
    }

    fun getExternalEltConnectorId(): String {
        // Throws when the connector has no external id, rather than returning null.
        return connectorMeta.getSingleValue("eec_id") ?: throw IllegalArgumentException("External ELT connector Id can't be null")
    }

    //          ELT Destination
    fun setAsExternalELTDestination(): ConnectorMeta {
        return setParams { params: MutableMap<String, List<String>> -> params["eec_destination"] = listOf<String>(true.toString()) }
    }

    fun setAsDatabaseDestination(): ConnectorMeta {
        return setParams { params: MutableMap<String, List<String>> -> params.remove("eec_destination") }
    }

    fun setSingleSchemaName(schemaName: String): ConnectorMeta {
        var schemaName = schemaName
        // For Snowflake the name is uppercased, e.g. "sales" becomes "SALES".
        schemaName = if (connectorMeta.type == ConnectorType.Snowflake) schemaName.uppercase() else schemaName
        return setParams { params: MutableMap<String, List<String>> -> params["schema"] = listOf<String>(schemaName) }
    }

    /**
     * Edits a copy, so connectorMeta is never modified; each setter returns a new ConnectorMeta.
     */
    private fun setParams(mapP: (MutableMap<String, List<String>>) -> Unit): ConnectorMeta {
        val newDestinationParams: MutableMap<String, List<String>> = connectorMeta.params.toMutableMap()
        mapP(newDestinationParams)
        return connectorMeta.copy(params = newDestinationParams)
    }

    companion object {
        private val trueList: List<String> = listOf<String>(true.toString())

        private val falseList: List<String> = listOf<String>(false.toString())
    }
}
