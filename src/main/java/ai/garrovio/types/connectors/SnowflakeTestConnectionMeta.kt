/*
 * Serializable TestConnectionMeta subtype carrying databases, per-database schema lists from
 * SchemaMeta, and warehouse names.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
data class SnowflakeTestConnectionMeta(
    val dbs: Array<DatabaseMeta>,
    val schemes: Array<SchemaMeta>,
    val warehouses: Array<String>
): TestConnectionMeta()
