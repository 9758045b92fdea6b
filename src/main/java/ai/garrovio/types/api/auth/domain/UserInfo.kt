/*
 * Holds user profile claims decoded by kotlinx.serialization, mapping JSON keys such as "sub" and
 * "given_name" onto Kotlin property names.
 */
package ai.garrovio.types.api.auth.domain

import ai.garrovio.types.api.auth.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    @SerialName("sub") val userId: String,
    val email: String,
    @SerialName("email_verified") val emailVerified: String,
    @SerialName("given_name") val givenName: String? = null,
    @SerialName("family_name") val familyName: String? = null,
    val name: String? = null,
    val picture: String? = null,
    val roles: List<String>? = null,
    val data: UserInfoData = UserInfoData(),
) {
    /**
     * Only userId, name, email and picture reach User.create, so given and family names, roles,
     * emailVerified and data are dropped.
     */
    fun toUser(): User = User.create(userId, name, email, picture)

    companion object {
        // Sets the three required fields to empty strings and leaves every other field at its
        // declared default.
        val empty: UserInfo = UserInfo("", "", "")
    }
}
