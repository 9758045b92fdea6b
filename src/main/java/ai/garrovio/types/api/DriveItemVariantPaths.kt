/*
 * Variant operation routes under a private ROOT nested inside the drive item path,
 * /api/v1/driveItem/variant.
 */
package ai.garrovio.types.api

object DriveItemVariantPaths {
    private const val ROOT = "/api/v1/driveItem/variant"
    const val CREATE = "$ROOT/create"
    const val DUPLICATE = "$ROOT/duplicate"
    const val UPDATE = "$ROOT/update"
    const val DELETE = "$ROOT/delete"
    const val SWITCH = "$ROOT/switch"
}
