/*
 * System endpoint paths on a private ROOT; ENRICHMENT_PROVIDER uses a camel-case segment.
 */
package ai.garrovio.types.api

object SystemPaths {
    private const val ROOT = "$apiV1PathPrefix/system"
    const val CONFIG = "$ROOT/config"
    const val USER_FUNCTIONS = "$ROOT/user-functions"
    const val NODE_ONBOARDING = "$ROOT/node-onboarding"
    const val ENRICHMENT_PROVIDER = "$ROOT/enrichmentProvider"
}
