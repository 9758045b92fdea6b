/*
 * Holds the single external API call route, /api/v1/external-api/call.
 */
package ai.garrovio.types.api

object ExternalApiPaths {
    private const val ROOT = "/api/v1/external-api"
    const val CALL = "$ROOT/call"
}
