package ai.garrovio.tools.tools

import java.util.UUID

/**
 * Draws ids that are unique across calls.
 */
object IdGenerator {
    fun generateId(): String = UUID.randomUUID().toString()
}

val idGenerator = IdGenerator
