/*
 * A serializable set of delegate kinds: warehouse, external ELT, or any.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
enum class ConnectorDelegateType {
    WAREHOUSE,
    EXTERNAL_ELT,
    ANY
}
