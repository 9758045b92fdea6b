/*
 * Lists fixed option sets as ExpressionType constants, each with a display name, its allowed
 * string values and flags for quoting and string-only output. Callers test a value against a set
 * with isEnum, or look up a constant by its name with valueOrNull, which returns null instead of
 * throwing.
 */
package ai.garrovio.types.graph.expression

import ai.garrovio.tools.datetime.Formats
import kotlinx.serialization.SerialName

@SerialName("enumType")
enum class EnumType(
    val humanName: String,
    val values: Set<String>,
    val makeQuotation: Boolean? = null,
    val onlyStringRepresentation: Boolean = false
) : ExpressionType {
    /**
     * makeQuotation and onlyStringRepresentation are passed by position, and only this entry sets
     * onlyStringRepresentation to true.
     */
    DecimalSeparator("Decimal Separator", setOf("PERIOD", "COMMA"), false, true),
    SideOption("Side Option", setOf("LEFT", "RIGHT", "BOTH"), false, false),
    DateValueOption("Date Component", setOf("YEAR", "QUARTER", "MONTH", "WEEK", "DAY"), false, false),
    TimeValueOption("Time Component", setOf("HOUR", "MINUTE", "SECOND"), false, false),
    DateTimeValueOption("Date Time Component", setOf("YEAR", "QUARTER", "MONTH", "DAY", "WEEK", "HOUR", "MINUTE", "SECOND"), false, false),
    /**
     * The format entries take their value sets from Formats, and only these entries set
     * makeQuotation to true.
     */
    DateFormatTemplateOption("Date Time Format Template", Formats.dateFormatTemplates, true, false),
    TimeFormatTemplateOption("Time Format Template", Formats.timeFormatTemplates, true, false),
    DateTimeFormatTemplateOption("Date Time Format Template", Formats.dateTimeFormatTemplates, true, false),
    DateFormatOption("Date Time Format", Formats.dateFormats, true, false),
    TimeFormatOption("Time Format", Formats.timeFormats, true, false),
    DateTimeFormatOption("Date Time Format", Formats.dateTimeFormats, true, false);

    /**
     * Built once, on first access, in the set's iteration order.
     */
    val arrayValues: Array<String> by lazy { values.toTypedArray() }

    /**
     * The match is case-sensitive, so "year" does not match DateValueOption's "YEAR".
     */
    fun isEnum(value: String) = values.contains(value)

    companion object {
        // Names shorter than the shortest entry name can never match, so they skip valueOf
        private val lowestLength = entries.minBy { it.name.length }.name.length

        // Matches the exact constant name, so "SideOption" returns that entry, while any other
        // text, including a wrong case, returns null.
        fun valueOrNull(value: String): EnumType? {
            if (value.length < lowestLength) {
                return null
            }

            // valueOf throws for an unknown name, and the catch turns that into null.
            return try {
                valueOf(value)
            } catch (e: Exception) {
                null
            }
        }
    }
}
