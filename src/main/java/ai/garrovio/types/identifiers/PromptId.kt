/*
 * Serializable Int wrapper whose toString gives only the digits, with zero as the empty id.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class PromptId(val id: Int) {
    companion object {
        val emptyPromptId: PromptId = PromptId(0)
    }

    override fun toString(): String = id.toString()
}
