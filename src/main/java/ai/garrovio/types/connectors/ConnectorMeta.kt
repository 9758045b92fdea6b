/*
 * Holds one connector's connection details and a params map from string keys to string lists, and
 * derives schema, database and comparison values from them. Most derived values read only the
 * first entry of a param through getSingleValue, so any later entries in a list are ignored.
 * Instances are immutable: changes return new copies through copy, withUpdatedSingleParam and
 * updateByAnother. The companion builds instances from a JSON params string and strips scheme and
 * slashes from the host, and the lazy platform delegates are each built from this instance on
 * first access.
 */
package ai.garrovio.types.connectors

import ai.garrovio.types.api.auth.InfoWithPermissions
import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.connectors.delegates.ExternalEltConnectorMetaDelegate
import ai.garrovio.types.connectors.delegates.PostgresConnectorMetaDelegate
import ai.garrovio.types.connectors.delegates.SnowflakeConnectorMetaDelegate
import ai.garrovio.types.identifiers.ConnectorId
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

@Serializable
data class ConnectorMeta(
    val name: String,
    val type: ConnectorType,
    val username: String,
    val password: String,
    val host: String,
    val port: Int,
    val params: Map<String, List<String>> = emptyMap(),
    val connectorId: ConnectorId = ConnectorId.new,
    val iconUrl: String? = null,
    val sourceType: ConnectorSourceType = connectorSourceTypeByConnectorType(type),
    override val permissions: Permissions? = null
): InfoWithPermissions<ConnectorId> {
    override val id: ConnectorId
        get() = connectorId

    /**
     * Null when the key is absent or maps to an empty list; databaseName and compareByConnection
     * build on this.
     */
    val dbName: String? get() = getSingleValue(ConnectorMetaParams.DB)
    val schemaName: String? get() = getSingleValue(ConnectorMetaParams.SCHEMA)

    fun isExternalEltConnector() = sourceType == ConnectorSourceType.ExternalElt

    /**
     * Reading this creates the ELT delegate on first use, and that delegate is kept for later
     * calls.
     */
    fun isExternalEltDestination() = externalEltDelegate.isExternalELTDestination

    override fun withId(id: Int): ConnectorMeta {
        return copy(connectorId = ConnectorId(id.toString()))
    }

    /**
     * Returns the catalog, which may be null, paired with the schema. A missing or blank schema
     * falls back to DEFAULT_SYSTEM_SCHEMA. For example, a value of ["  "] logs a debug line and
     * yields "GARROVIO_AI".
     */
    fun systemSchema(): Pair<String?, String> {
        val fromConnector = getSingleValue(ConnectorMetaParams.SCHEMA_FOR_SYSTEM_TABLES)
        if (fromConnector?.isBlank() == true) {
            logger.debug { "Schema for connector is provided, but empty: ${display()}"}
        }
        val schema = fromConnector?.takeIf { it.isNotBlank() } ?: DEFAULT_SYSTEM_SCHEMA
        val catalog = getSingleValue(ConnectorMetaParams.CATALOG_FOR_SYSTEM_TABLES)
        return catalog to schema
    }

    fun getSingleValue(key: String): String? {
        val value = params[key]
        return value?.firstOrNull()
    }

    /**
     * Throws IllegalArgumentException for connectors that are not ELT, and yields "" when the
     * prefix param is missing.
     */
    val externalELTSchemaName: String
        get() {
            require(isExternalEltConnector()) { "Can't get elt schema name for non-elt connector" }
            return getSingleValue(ConnectorMetaParams.EXTERNAL_ELT_SCHEMA_PREFIX) ?: ""
        }

    /**
     * Throws IllegalArgumentException when the DB param is missing, so callers that need a value
     * get a failure instead of null.
     */
    val databaseName: String
        get() =
            requireNotNull(dbName) { "Database name parameter not present in connector meta: $connectorId" }

    /**
     * Stored when the object is built. Copies with a new host or port go through the constructor
     * and so get a fresh value.
     */
    val connectionString = "$host:$port"

    fun requiresCatalog(): Boolean {
        return ConnectorType.requiresCatalog(type)
    }

    /**
     * Joins host:port, database and username with no separator and compares them ignoring case.
     * For example, host "h", port 5432, db "d", user "u" gives "h:5432du". A null dbName is added
     * as the text "null".
     */
    fun compareByConnection(connectorMeta: ConnectorMeta): Boolean {
        val connectionString = connectionString + this.dbName + this.username
        val anotherConnectorMetaConnectionString =
            connectorMeta.connectionString + connectorMeta.dbName + connectorMeta.username
        return connectionString.equals(anotherConnectorMetaConnectionString, true)
    }

    /**
     * Uses the ELT prefix as the schema for ELT connectors and the SCHEMA param for the rest. A
     * missing value counts as "", so two connectors that both lack a schema match on schema.
     */
    fun compareBySchema(connectorMeta: ConnectorMeta): Boolean {
        val sameDestinationDb = compareByConnection(connectorMeta)
        val schema = (if (isExternalEltConnector()) getSingleValue(ConnectorMetaParams.EXTERNAL_ELT_SCHEMA_PREFIX)
        else getSingleValue(ConnectorMetaParams.SCHEMA)) ?: ""
        val anotherConnectorMetaSchema =
            (if (connectorMeta.isExternalEltConnector()) connectorMeta.getSingleValue(ConnectorMetaParams.EXTERNAL_ELT_SCHEMA_PREFIX)
            else connectorMeta.getSingleValue(ConnectorMetaParams.SCHEMA)) ?: ""
        val sameSchemaName = schema.equals(anotherConnectorMetaSchema, true)
        return (sameDestinationDb && sameSchemaName)
    }

    /**
     * Replaces the whole list for that key with a single element and keeps every other key.
     */
    fun withUpdatedSingleParam(paramName: String, value: String): ConnectorMeta {
        val newParams = params.toMutableMap()
        newParams[paramName] = listOf(value)
        return copy(params = newParams)
    }

    /**
     * Keys in updatedParams overwrite existing ones, and keys only present here are kept.
     */
    private fun withNewParamSet(updatedParams: Map<String, List<String>>): Map<String, List<String>> {
        val newParams = params.toMutableMap()
        newParams.putAll(updatedParams)
        return newParams
    }

    fun display(): String {
        return "Connector(id=$connectorId, name=$name)"
    }

    val snowflakeDelegate: SnowflakeConnectorMetaDelegate by lazy {
        SnowflakeConnectorMetaDelegate(this)
    }

    val postgresDelegate: PostgresConnectorMetaDelegate by lazy {
        PostgresConnectorMetaDelegate(this)
    }

    val externalEltDelegate: ExternalEltConnectorMetaDelegate by lazy {
        ExternalEltConnectorMetaDelegate(this)
    }

    /**
     * Shows only the first three password characters followed by ####. An empty password prints as
     * just ####.
     */
    override fun toString(): String {
        return "ConnectorMeta(name='$name', type=$type, username='$username', password='${password.take(3)}####', host='$host', port=$port, params=$params, connectorId=$connectorId, iconUrl=$iconUrl, sourceType=$sourceType, permissions=$permissions)"
    }

    companion object {
        val EMPTY = ConnectorMeta(
            name = "",
            type = ConnectorType.Empty,
            username = "",
            password = "",
            host = "",
            port = 0,
        )

        const val DEFAULT_SYSTEM_SCHEMA = "GARROVIO_AI"

        private val logger = KotlinLogging.logger {}

        /**
         * Expects a JSON object whose values are string arrays. kotlinx.serialization throws
         * SerializationException on malformed input.
         */
        private fun createParams(jsonString: String): Map<String, List<String>> {
            return Json.decodeFromString(
                MapSerializer(
                    String.serializer(),
                    ListSerializer(String.serializer())
                ), jsonString
            )
        }

        fun createConnectorMeta(
            name: String,
            type: ConnectorType,
            username: String,
            password: String,
            host: String,
            port: Int,
            params: String,
            id: ConnectorId = ConnectorId.new
        ): ConnectorMeta {
            return ConnectorMeta(
                name = name,
                type = type,
                username = username,
                password = password,
                host = host.replace("http://", "")
                    .replace("https://", "")
                    .replace("/", "")
                    .replace("\\", ""),
                port = port,
                params = createParams(params),
                connectorId = id
            )
        }
    }

    /**
     * Copies every connection field from the other connector but keeps this one's connectorId,
     * iconUrl, sourceType and permissions. sourceType is not recomputed even when type changes,
     * and params are merged instead of replaced.
     */
    fun updateByAnother(connectorMeta: ConnectorMeta): ConnectorMeta {
        return this.copy(
            name = connectorMeta.name,
            type = connectorMeta.type,
            username = connectorMeta.username,
            password = connectorMeta.password,
            host = connectorMeta.host,
            port = connectorMeta.port,
            params = withNewParamSet(connectorMeta.params)
        )
    }
}
