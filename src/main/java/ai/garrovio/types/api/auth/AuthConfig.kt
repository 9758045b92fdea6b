/*
 * Holds serializable auth settings and derives feature switches from them. enabledAuth gates the
 * other three flags, so a DEVELOPMENT client without devAuth has auth, the token store, auth
 * support and subscriptions all off.
 */
package ai.garrovio.types.api.auth

import ai.garrovio.tools.config.AppClientType
import kotlinx.serialization.Serializable

@Serializable
data class AuthConfig(
    val authServer: String,
    val clientId: String,
    val redirectUri: String,
    val clientType: AppClientType,
    val appUrl: String,
    val subscriptionCheckApiKey: String,
    private val devAuth: Boolean,
) {
    companion object {
        fun empty(): AuthConfig = AuthConfig(
            authServer = "",
            clientId = "",
            redirectUri = "",
            clientType = AppClientType.DEVELOPMENT,
            appUrl = "",
            subscriptionCheckApiKey = "",
            devAuth = false,
        )
    }

    val enabledAuth: Boolean
        get() = devAuth || clientType != AppClientType.DEVELOPMENT

    /**
     * True only for EMBEDDED or DEVELOPMENT clients once auth is on. A DEVELOPMENT client gets
     * here only when devAuth is set.
     */
    val enabledTokenStore: Boolean
        get() = enabledAuth && (clientType == AppClientType.EMBEDDED || clientType == AppClientType.DEVELOPMENT)

    val authSupported: Boolean
        get() = enabledAuth && clientType != AppClientType.CLOUD

    val subscriptionsEnabled: Boolean
        get() = enabledAuth && subscriptionCheckApiKey.isNotEmpty()
}
