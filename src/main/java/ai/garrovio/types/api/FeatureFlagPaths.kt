/*
 * Feature flag and quota routes under a private /api/v1/config/feature prefix.
 */
package ai.garrovio.types.api

object FeatureFlagPaths {
    private const val ROOT = "/api/v1/config/feature"
    const val FLAG = "$ROOT/flag"
    const val QUOTA = "$ROOT/quota"
    const val FLAG_STATIC_LOAD = "$ROOT/flag/static"
}
