/*
 * Serializable registration source category, derived from a free-form source string by bySource.
 */
package ai.garrovio.types.api.auth.domain

import kotlinx.serialization.Serializable

@Serializable
enum class UserRegistrationType {
    TabulaWeb, TomatWeb, AppSumo, GumRoad, Unknown, Empty;

    companion object {
        fun bySource(source: String?): UserRegistrationType {
            return when {
                source == null -> Empty

                // Checks run in order and ignore case, so the first match wins: a source
                // containing both "tomat." and "gumroad" yields TomatWeb; null gives Empty, and no
                // match gives Unknown.
                source.contains("tabula.", ignoreCase = true) -> TabulaWeb
                source.contains("tomat.", ignoreCase = true) -> TomatWeb
                source.contains("appsumo", ignoreCase = true) -> AppSumo
                source.contains("gumroad", ignoreCase = true) -> GumRoad

                else -> Unknown
            }
        }
    }
}
