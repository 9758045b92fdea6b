/*
 * Enrichment query and autocomplete routes under a private /api/v1/enrichment prefix.
 */
package ai.garrovio.types.api

object EnrichmentPaths {
    private const val ROOT = "/api/v1/enrichment"
    const val QUERY = "$ROOT/query"
    const val AUTOCOMPLETE = "$ROOT/autocomplete"
}
