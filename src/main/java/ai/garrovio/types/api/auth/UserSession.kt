/*
 * Serializable user id and token pair, which can also be built directly from an OAuth2Token.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

@Serializable
data class UserSession(
    val userId: String,
    val accessToken: String,
    val refreshToken: String
) {
    /**
     * A null userId on the token becomes an empty string.
     */
    constructor(oAuth2Token: OAuth2Token): this(
        userId = oAuth2Token.userId ?: "",
        accessToken = oAuth2Token.accessToken,
        refreshToken = oAuth2Token.refreshToken
    )
}
