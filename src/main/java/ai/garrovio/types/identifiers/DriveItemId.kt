/*
 * Wraps an integer id, where 0 means empty, and reuses the same number to build the other id
 * types.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class DriveItemId(val id: Int) {

    companion object {
        val emptyDriveItemId = DriveItemId(0)
    }

    private val displayString by lazy{ "DriveItemId(id=${id})" }

    fun isEmpty() : Boolean { return id == 0}

    fun getDataSourceId() : DataSourceId {
        // The number is passed as text, so 5 becomes "5".
        return DataSourceId("$id")
    }

    fun getDataImageId() : DataImageId {
        return DataImageId(id)
    }

    /**
     * Gives the bare number, unlike display, which wraps it as DriveItemId(id=5).
     */
    override fun toString(): String {
        return "$id"
    }

    fun getDatasetId() : DatasetId {
        return DatasetId(id)
    }

    fun display() = displayString
}
