package ai.garrovio.types.connectors.external.elt

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming a constant changes the encoded value.
 */
@Serializable
public enum class ELTTableSyncMode {
    HISTORY,

    SOFT_DELETE,

    LIVE
}
