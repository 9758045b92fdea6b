/*
 * Pairs a nullable ConnectorMeta with an authorization URL; unlike CreateExternalConnectorPayload,
 * it is not marked @Serializable.
 */
package ai.garrovio.types.connectors

data class CreateExternalConnectorPayloadJs(
    val connectorMeta: ConnectorMeta?,
    val externalAuthorizationUrl: String,
)
