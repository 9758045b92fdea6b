package ai.garrovio.tools.config

import kotlinx.serialization.Serializable

/**
 * The product's apps, as UserRegistrationType's web sources name them.
 */
@Serializable
enum class AppVariants {
    Tabula, Tomat
}
