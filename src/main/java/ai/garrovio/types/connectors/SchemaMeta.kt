/*
 * Serializable pairing of one database name with its schema names.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
data class SchemaMeta(val dbName: String, val schemas: Array<String>)
