/*
 * Serializable user profile data whose body properties derive team assignment, registration type
 * and coupon type from the nullable raw fields.
 */
package ai.garrovio.types.api.auth.domain

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoData(
    val teamId: String? = null,
    val registrationSource: String? = null,
    val coupon: String? = null,
    val tokenSubscription: UserTokenSubscription = UserTokenSubscription()
) {
    /**
     * A blank team id counts as no team, just like null.
     */
    val teamAssigned = teamId != null && teamId.isNotBlank()
    val registeredBy = UserRegistrationType.bySource(registrationSource)
    val couponType = UserCouponType.byValue(coupon)
}
