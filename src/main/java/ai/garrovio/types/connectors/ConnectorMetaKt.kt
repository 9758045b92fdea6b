/*
 * Maps a ConnectorType to the same-named ConnectorSourceType, falling back to Unknown.
 */
package ai.garrovio.types.connectors

fun connectorSourceTypeByConnectorType(type: ConnectorType): ConnectorSourceType = try {
    ConnectorSourceType.valueOf(type.name)
} catch (e: Exception) {
    ConnectorSourceType.Unknown
}
