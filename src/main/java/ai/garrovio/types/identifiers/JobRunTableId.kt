/*
 * Serializable integer job run table identifier; toString gives the number, display a labelled
 * form.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class JobRunTableId(val id: Int) {
    override fun toString(): String = id.toString()

    fun display(): String {
        return "JobRunTableId(id=$id)"
    }
}
