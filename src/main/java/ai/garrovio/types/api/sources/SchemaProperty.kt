package ai.garrovio.types.api.sources

import kotlinx.serialization.Serializable

/**
 * Defines a single property in the source connection schema.
 *
 * @property name Property key name
 * @property type Field type per [PropertyType]
 * @property label Human-readable label for the form field
 * @property description Tooltip/help text
 * @property placeholder Input placeholder hint
 * @property advanced Whether the field is an advanced one
 * @property autoFlagName Flag used to auto-detect this value, if any
 * @property autoValueName Name of the auto-detected value
 * @property autoDetectedLabel Status label when value is auto-detected
 */
@Serializable
data class SchemaProperty(
    val name: String,
    val type: PropertyType,
    val label: String,
    val description: String = "",
    val placeholder: String = "",
    val advanced: Boolean = false,
    val autoFlagName: String? = null,
    val autoValueName: String = "",
    val autoDetectedLabel: String = "",
)
