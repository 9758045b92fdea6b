/*
 * Enrichment API key route constants under the public /api/v1/enrichment-api-keys ROOT.
 */
package ai.garrovio.types.api

object EnrichmentKeysPaths {
    const val ROOT = "/api/v1/enrichment-api-keys"
    const val GET_BY_PROVIDER = "$ROOT/get-by-provider"
    const val GET_PAID = "$ROOT/get-paid"
    /**
     * Resolves to /api/v1/enrichment-api-keys/all-not-empty-providers.
     */
    const val ALL_NOT_EMPTY_PROVIDERS ="$ROOT/all-not-empty-providers"
    const val PERMISSIONS = "$ROOT/permissions"
    const val COUNT = "$ROOT/count"
}
