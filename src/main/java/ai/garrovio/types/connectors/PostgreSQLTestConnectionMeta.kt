/*
 * Serializable TestConnectionMeta subtype holding arrays of DatabaseMeta and SchemaMeta values.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
data class PostgreSQLTestConnectionMeta(
    val dbs: Array<DatabaseMeta>,
    val schemes: Array<SchemaMeta>,
) : TestConnectionMeta()
