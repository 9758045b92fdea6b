/*
 * Serializable request holding a service name and an optional schema that is null when omitted.
 */
package ai.garrovio.types.connectors.preview

import kotlinx.serialization.Serializable

@Serializable
data class ExternalELTConnectorMetaRequest(val serviceName: String, val schema: String? = null)
