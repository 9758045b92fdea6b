/*
 * Turns loosely written boolean text into true, false or null by trimming, lowercasing and
 * matching the known spellings.
 */
package ai.garrovio.types.graph.expression

object BooleanConstants {

    val trueValues = setOf("true", "t", "yes", "y", "on", "1")

    val falseValues = setOf("false", "f", "no", "n", "off", "0")

    fun parseBooleanOrNull(v: String): Boolean? {
        val value = v.trim().lowercase()
        val simpleTry = value.toBooleanStrictOrNull()

        if (simpleTry != null) {
            return simpleTry
        }

        // For example, " Yes " becomes "yes" and returns true, while unlisted text returns null.
        return when (value) {
            in trueValues -> true
            in falseValues -> false
            else -> null
        }
    }
}
