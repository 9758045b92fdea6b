/*
 * Groups schema configs by key and reports whether any tables are configured.
 */
package ai.garrovio.types.connectors.external.elt

import kotlinx.serialization.Serializable

@Serializable
data class ELTConnectorSchemasConfig(
    val schemas: Map<String, ELTConnectorSchemaConfig> = emptyMap(),
) {
    val isEmpty: Boolean
        get() {
            // True with no schemas or when every schema has zero tables; one table in any schema
            // makes it false.
            return schemas.isEmpty() || schemas.all { it.value.isEmpty }
        }
}
