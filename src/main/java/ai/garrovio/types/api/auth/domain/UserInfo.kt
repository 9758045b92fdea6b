package ai.garrovio.types.api.auth.domain

import ai.garrovio.types.api.auth.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class UserInfo(
    @SerialName("sub") public val userId: String,
    public val email: String,
    @SerialName("email_verified") public val emailVerified: String,
    @SerialName("given_name") public val givenName: String? = null,
    @SerialName("family_name") public val familyName: String? = null,
    public val name: String? = null,
    public val picture: String? = null,
    public val roles: List<String>? = null,
    public val data: UserInfoData = UserInfoData(),
) {
    /**
     * Only userId, name, email and picture carry over; the given and family names, roles and data
     * are dropped.
     */
    public fun toUser(): User = User.create(userId, name, email, picture)

    public companion object {
        public val empty: UserInfo = UserInfo("", "", "")
    }
}
