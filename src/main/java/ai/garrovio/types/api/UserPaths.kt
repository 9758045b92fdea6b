/*
 * User endpoint paths under /api/v1/user.
 */
package ai.garrovio.types.api

object UserPaths {
    const val ROOT = "$apiV1PathPrefix/user"
    const val MIGRATION_REQUIRED = "$ROOT/migration-required"
    const val USER_BY_EMAIL = "$ROOT/by-email"
}
