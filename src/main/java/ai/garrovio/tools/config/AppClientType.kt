package ai.garrovio.tools.config

import kotlinx.serialization.Serializable

/**
 * Where the app runs; AuthConfig derives its auth flags from it.
 */
@Serializable
enum class AppClientType {
    DEVELOPMENT, EMBEDDED, CLOUD
}
