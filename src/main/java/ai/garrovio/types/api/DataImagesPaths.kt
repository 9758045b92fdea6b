/*
 * Data image route constants, each appended to the public /api/v1/data-image ROOT.
 */
package ai.garrovio.types.api

object DataImagesPaths {
    const val ROOT = "/api/v1/data-image"
    const val REFRESH = "$ROOT/refresh"
    const val CREATE = "$ROOT/create"
    const val UPDATE = "$ROOT/update"
    const val META = "$ROOT/meta"
}
