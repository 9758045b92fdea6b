/*
 * Route constants for reading config values by type, each appended to /api/v1/config/value.
 */
package ai.garrovio.types.api

object ConfigValuePaths {
    private const val ROOT = "/api/v1/config/value"
    const val STRING = "$ROOT/string"
    const val JSON_STRING = "$ROOT/json-string"
    const val INT = "$ROOT/int"
    const val OBJECT = "$ROOT/object"
    const val STRING_STATIC_LOAD = "$ROOT/static"
}
