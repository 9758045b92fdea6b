/*
 * Serializable Int wrapper with zero as empty; toString gives only the digits, so "7" becomes 7
 * and then "7".
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class UserFunctionId(val id: Int) {
    companion object {
        val empty: UserFunctionId = UserFunctionId(0)
    }

    /**
     * Uses String.toInt, so text that is not a number throws NumberFormatException.
     */
    constructor(id: String) : this(id.toInt())

    override fun toString(): String = id.toString()
}
