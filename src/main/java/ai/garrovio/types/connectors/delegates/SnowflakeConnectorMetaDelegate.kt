/*
 * Builds a Snowflake JDBC URL from the connector's host and port plus a query string made from its
 * database, schema and single-valued warehouse, role and authenticator parameters.
 */
package ai.garrovio.types.connectors.delegates

import ai.garrovio.types.connectors.ConnectorMeta
import ai.garrovio.types.connectors.ConnectorMetaParams
import kotlinx.serialization.Serializable

@Serializable
data class SnowflakeConnectorMetaDelegate(private val connectorMeta: ConnectorMeta) {

  private fun getConnectionParams(): String {
    val dbName = connectorMeta.dbName?.let { "db=${it}" }
    val warehouse = getWarehouse()?.let { "warehouse=${it}" }
    val schema = connectorMeta.schemaName?.let { "schema=${it}" }
    val role = getRole()?.let { "role=${it}" }
    val authenticator = getAuthenticator()?.let { "authenticator=${it}" }

    // Absent values are dropped, so with only db sales and role admin this yields
    // db=sales&role=admin.
    val connectionParams =
        listOfNotNull(dbName, warehouse, schema, role, authenticator)
            .filter { it.isNotBlank() }
            .joinToString("&")
    // With no parameters the URL ends after the port, with no question mark.
    return if (connectionParams.isNotBlank()) {
      "?$connectionParams"
    } else {
      ""
    }
  }

  /**
   * A null from this getter or the next two omits that key from the URL.
   */
  fun getWarehouse(): String? {
    return connectorMeta.getSingleValue(ConnectorMetaParams.WAREHOUSE)
  }

  fun getRole(): String? {
    return connectorMeta.getSingleValue(ConnectorMetaParams.ROLE)
  }

  fun getAuthenticator(): String? {
    return connectorMeta.getSingleValue(ConnectorMetaParams.AUTHENTICATOR)
  }

  fun connectionUrl(): String {
    val connectionParams = getConnectionParams()
    return "jdbc:snowflake://${connectorMeta.host}:${connectorMeta.port}$connectionParams"
  }
}
