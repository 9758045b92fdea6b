/*
 * Serializable coupon-type enum with a lookup that maps free text to a constant by
 * case-insensitive substring match.
 */
package ai.garrovio.types.api.auth.domain

import kotlinx.serialization.Serializable

@Serializable
enum class UserCouponType {
    Empty, AppSumo, GumRoad, Unknown;

    companion object {
        fun byValue(value: String?): UserCouponType {
            if (value == null) {
                return Empty
            }

            // AppSumo is tested first, so "gumroad-appsumo" yields AppSumo; text matching neither
            // name gives Unknown.
            return when {
                value.contains(AppSumo.toString(), true) -> AppSumo
                value.contains(GumRoad.toString(), true) -> GumRoad
                else -> Unknown
            }
        }
    }
}
