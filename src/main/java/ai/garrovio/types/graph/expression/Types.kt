package ai.garrovio.types.graph.expression

import ai.garrovio.tools.datetime.Formats

/**
 * Validated lazily, so a template missing from Formats throws IllegalStateException on first use.
 */
internal val DEFAULT_DATE_FORMAT by lazy {
  "dd*MM*yyyy".also { check(it in Formats.dateFormatTemplates) }
}
internal val DEFAULT_TIME_FORMAT by lazy {
  "HH:mm:ss".also { check(it in Formats.timeFormatTemplates) }
}
internal val DEFAULT_DATE_TIME_FORMAT by lazy {
  "dd*MM*yyyy HH:mm:ss".also { check(it in Formats.dateTimeFormatTemplates) }
}

/**
 * A default PrimitiveType when the ExpressionType is not suited for being a FieldType
 * (when it is not a FieldType)
 */

fun ExpressionType.toFieldType(): FieldType {
  // A FieldType is returned as the same instance, not converted.
  return (this as? FieldType) ?: PrimitiveType.default
}
