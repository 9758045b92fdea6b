/*
 * Keeps an automatic value and a user-supplied value for one setting, with isAuto choosing which
 * one value and toString report.
 */
package ai.garrovio.types.api.sources

import kotlinx.serialization.Serializable

@Serializable(with = AutoOrUserPropertySerializer::class)
data class AutoOrUserProperty<T>(
    val isAuto: Boolean,
    val autoValue: T,
    val userValue: T
) {
    // Access value based on auto state
    val value: T
        get() = if (isAuto) autoValue else userValue

    // Static constructors
    companion object {
        /**
         * Both factories store the same value in both slots, so toggling isAuto alone keeps the
         * effective value until one slot is replaced.
         */
        fun <T> auto(value: T): AutoOrUserProperty<T> = AutoOrUserProperty(true, value, value)
        fun <T> user(value: T): AutoOrUserProperty<T> = AutoOrUserProperty(false, value, value)

        val autoDefaultNewLine = auto("\n")
        val autoDefaultSeparator = auto(",")
        val userDefaultQuotation = user("\"")
        val userDefaultEncoding = user("UTF-8")
    }

    /**
     * Each with-method returns a modified copy and leaves this instance unchanged.
     */
    fun withIsAuto(newIsAuto: Boolean): AutoOrUserProperty<T> = copy(isAuto = newIsAuto)
    fun withAutoValue(newAutoValue: T): AutoOrUserProperty<T> = copy(autoValue = newAutoValue)
    fun withUserValue(newUserValue: T): AutoOrUserProperty<T> = copy(userValue = newUserValue)

    // Shows only the effective value
    override fun toString(): String = value.toString()
}
