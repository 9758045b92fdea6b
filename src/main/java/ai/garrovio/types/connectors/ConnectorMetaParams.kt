/*
 * Holds the string keys used in connector metadata parameter maps, plus a helper that builds a
 * one-entry map. The keys cover database location (schema, db, and a catalog and schema for system
 * tables) and role, warehouse and authenticator settings. The keys prefixed with eec_ track
 * external ELT connector state.
 */
package ai.garrovio.types.connectors

object ConnectorMetaParams {
    const val SCHEMA = "schema"
    const val DB = "db"
    const val CATALOG_FOR_SYSTEM_TABLES = "catalog_for_system_tables"
    const val SCHEMA_FOR_SYSTEM_TABLES = "schema_for_system_tables"

    const val ROLE = "role"
    const val WAREHOUSE = "warehouse"
    const val AUTHENTICATOR = "authenticator"

    const val EXTERNAL_ELT_CONNECTOR_ID = "eec_id"
    const val EXTERNAL_ELT_CONNECTOR_AUTHORIZATION_URL = "eec_authorization_url"
    const val EXTERNAL_ELT_CONNECTOR_SERVICE = "eec_service"
    const val EXTERNAL_ELT_CONNECTOR_ACTIVATED = "eec_activated"
    const val EXTERNAL_ELT_SYNC_PAUSED = "eec_sync_paused"
    const val EXTERNAL_ELT_CONNECTOR_READY = "eec_ready"
    const val EXTERNAL_ELT_DESTINATION = "eec_destination"
    const val EXTERNAL_ELT_SCHEMA_PREFIX = "eec_schema_prefix"

    /**
     * Builds a map whose only key is DB, with the name wrapped in a one-element list; for example,
     * "sales" gives {db=[sales]}.
     */
    fun dbParam(database: String): Map<String, List<String>> {
        return mapOf(Pair(DB, listOf(database)))
    }
}
