/*
 * Serializable onboarding data holding help content and tooltips, both defaulting to empty.
 */
package ai.garrovio.types.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class PropertyGridOnboarding(
    val help: Help = Help(),
    val tooltips: List<Tooltip> = listOf()
){
    /**
     * Array built from tooltips on first access, then reused.
     */
    val tooltipsJs by lazy { tooltips.toTypedArray() }
}
