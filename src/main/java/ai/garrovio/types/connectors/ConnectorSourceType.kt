/*
 * A serializable enum of data source kinds, matched by constant name in
 * connectorSourceTypeByConnectorType.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
enum class ConnectorSourceType { Postgres, Snowflake, ExternalElt, LocalFile, TabulaDrive, Empty, Unknown }
