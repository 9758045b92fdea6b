/*
 * Serializable integer job run identifier whose toString gives the bare number.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class JobRunId(val id: Int) {
    /**
     * Non-numeric text throws NumberFormatException.
     */
    constructor(id: String) : this(id.toInt())

    override fun toString(): String = id.toString()

    fun display(): String {
        return "JobRunId(id=$id)"
    }
}
