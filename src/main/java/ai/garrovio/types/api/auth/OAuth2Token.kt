/*
 * Serializable OAuth2 token that maps snake_case JSON keys to properties; every field has a
 * default, so absent keys still decode.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OAuth2Token(
    @SerialName("access_token") val accessToken: String = "",
    @SerialName("refresh_token") val refreshToken: String = "",
    @SerialName("expires_in") val expiresInSec: Long? = null,
    val userId: String? = null
) {
    /**
     * True only when the access token contains non-whitespace characters.
     */
    fun isProvided() = accessToken.isNotBlank()
}
