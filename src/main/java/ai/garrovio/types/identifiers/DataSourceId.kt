/*
 * Serializable string identifier that prints as its raw text and turns numeric text into image or
 * file-link identifiers.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class DataSourceId(val id: String) {
    companion object {
        val emptyDataSourceId = DataSourceId("")
    }
    override fun toString(): String {
        return id
    }

    fun isEmpty(): Boolean {
        return id.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return id.isNotEmpty()
    }

    val idInt: Int?
        get() {
            return id.toIntOrNull()
        }

    val dataImageId: DataImageId
        get() {
            // Text that isn't an integer, such as "ab12", gives a null idInt, so the result holds
            // 0.
            return DataImageId(idInt ?: 0)
        }

    val fileLinkId: FileLinkId
        get() {
            return FileLinkId(idInt ?: 0)
        }
}
