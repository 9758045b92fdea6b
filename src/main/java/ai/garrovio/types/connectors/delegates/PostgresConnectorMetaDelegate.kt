/*
 * Builds a PostgreSQL JDBC URL from the wrapped connector's host, port and database.
 */
package ai.garrovio.types.connectors.delegates

import ai.garrovio.types.connectors.ConnectorMeta
import kotlinx.serialization.Serializable

@Serializable
data class PostgresConnectorMetaDelegate(private val connectorMeta: ConnectorMeta) {
  fun connectionUrl(dbNameArg: String? = null): String {
    // The argument overrides the stored name; with neither, the URL ends in a bare slash.
    val dbName = dbNameArg ?: connectorMeta.dbName ?: ""
    return "jdbc:postgresql://${connectorMeta.host}:${connectorMeta.port}/${dbName}"
  }

  companion object {
    const val DEFAULT_POSTGRES_DB = "postgres"
  }
}
