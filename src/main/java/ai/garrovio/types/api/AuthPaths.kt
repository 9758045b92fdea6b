/*
 * Authentication route constants, built under the private /auth prefix.
 */
package ai.garrovio.types.api

object AuthPaths {
    private const val ROOT = "/auth"
    const val CONFIG = "$ROOT/config"
    const val LOGOUT = "$ROOT/logout"
    const val AUTHENTICATE = "$ROOT/user"
    const val AUTHORIZE = "$ROOT/authorize"
    const val REFRESH_USER = "$ROOT/refresh"
    /**
     * Sits outside ROOT, so it stays top-level.
     */
    const val AUTHORIZATION_ERROR = "/auth-error"
}
