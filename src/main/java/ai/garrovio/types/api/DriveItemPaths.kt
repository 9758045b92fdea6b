/*
 * Drive item route constants under the public /api/v1/driveItem ROOT, covering descriptors,
 * creation, previews, downloads and permissions.
 */
package ai.garrovio.types.api

object DriveItemPaths {
    const val ROOT = "/api/v1/driveItem"
    const val DESCRIPTORS = "$ROOT/descriptors"
    const val RECENT = "$ROOT/recent"
    const val SETTINGS = "$ROOT/settings"
    const val CREATE = "$ROOT/create"
    const val CREATE_IF_NOT_EXISTS = "$ROOT/create-if-not-exists"
    const val DATA_IMAGE = "$ROOT/data-image"
    /**
     * The path segment is preview, not preview-dataset.
     */
    const val PREVIEW_DATASET = "$ROOT/preview"
    /**
     * The constant says SAMPLING, but the path segment is sample-warning-notified.
     */
    const val SAMPLING_WARNING_NOTIFIED = "$ROOT/sample-warning-notified"
    const val CREATE_PREVIEW = "$ROOT/create-preview"
    const val REFRESH_PREVIEW = "$ROOT/refresh-preview"
    const val DELETE_PREVIEW = "$ROOT/delete-preview"
    const val REPLACE_SOURCE = "$ROOT/replace-source"
    const val DOWNLOAD = "$ROOT/download"
    const val PERMISSIONS = "$ROOT/permissions"
}
