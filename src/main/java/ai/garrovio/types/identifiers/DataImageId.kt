package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

/**
 * Identifier for a DataImage.
 * This identifier can be translated to a [DataSourceId].
 */
@Serializable
data class DataImageId(val id: Int) {

    companion object {
        val emptyDataImageId = DataImageId(0)
    }

    /**
     * Zero means no image, the same value as emptyDataImageId.
     */
    val isEmpty: Boolean get() = id == 0

    /**
     * Same number as a decimal string: 42 maps to DataSourceId("42").
     */
    val dataSourceId: DataSourceId get() = DataSourceId(id.toString())

    override fun toString(): String {
        return "$id"
    }

}
