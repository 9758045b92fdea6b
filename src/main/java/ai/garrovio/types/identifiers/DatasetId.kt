/*
 * Serializable integer dataset identifier; each read of driveItemId wraps the same number anew.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class DatasetId (
    val id: Int,
) {
    val driveItemId: DriveItemId get() = DriveItemId(id)


}
