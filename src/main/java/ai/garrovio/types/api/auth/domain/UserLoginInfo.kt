/*
 * Serializable bundle of access and refresh tokens with the user's info and subscription, all
 * required.
 */
package ai.garrovio.types.api.auth.domain

import kotlinx.serialization.Serializable

@Serializable
data class UserLoginInfo(
    val accessToken: String,
    val refreshToken: String,
    val userInfo: UserInfo,
    val userSubscription: UserSubscription,
)
