/*
 * Builds download paths that embed ids, which constant paths cannot hold.
 */
package ai.garrovio.types.api

import ai.garrovio.types.identifiers.DriveItemId
import ai.garrovio.types.identifiers.JobRunId
import ai.garrovio.types.identifiers.NodeId

object RoutesFactory {
    fun jobRunDownloadDataPath(jobRunId: JobRunId, nodeId: NodeId) = "${JobRunPaths.ROOT}/download/${jobRunId.id}/${nodeId.id}"

    /**
     * Example: an id value of 7 yields /api/v1/driveItem/download/7.
     */
    fun driveItemDownloadDataPath(driveItemId: DriveItemId) = "$apiV1PathPrefix/driveItem/download/${driveItemId.id}"
}
