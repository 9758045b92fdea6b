package ai.garrovio.tools.datetime

/**
 * Date and time patterns. In a template '*' stands for the date separator; each format is a
 * template with '*' replaced by one of the separators.
 */
object Formats {
    private val separators = listOf("-", "/", ".")

    val dateFormatTemplates: Set<String> = linkedSetOf("dd*MM*yyyy", "MM*dd*yyyy", "yyyy*MM*dd")
    val timeFormatTemplates: Set<String> = linkedSetOf("HH:mm:ss", "HH:mm", "hh:mm:ss a", "hh:mm a")
    val dateTimeFormatTemplates: Set<String> =
        dateFormatTemplates.flatMapTo(LinkedHashSet()) { date -> timeFormatTemplates.map { "$date $it" } }

    val dateFormats: Set<String> = fill(dateFormatTemplates)
    val timeFormats: Set<String> = timeFormatTemplates
    val dateTimeFormats: Set<String> = fill(dateTimeFormatTemplates)

    private fun fill(templates: Set<String>): Set<String> =
        templates.flatMapTo(LinkedHashSet()) { template -> separators.map { template.replace("*", it) } }
}
