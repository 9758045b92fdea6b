/*
 * Serializable outcome of a user-info lookup: either user info with an optional subscription, or
 * an error message built by createError.
 */
package ai.garrovio.types.api.auth.domain

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoResult(
    val userInfo: UserInfo? = null,

    val userSubscription: UserSubscription? = null,

    val error: String? = null,
) {
    /**
     * True whenever error is non-null, even if userInfo was also set.
     */
    val isError
        get() = error != null

    companion object {
        fun create(
            userInfo: UserInfo,
            userSubscription: UserSubscription?,
        ) = UserInfoResult(userInfo, userSubscription)

        fun createError(error: String) =
            UserInfoResult(error = error)
    }
}
