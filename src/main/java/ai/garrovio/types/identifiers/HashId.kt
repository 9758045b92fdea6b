/*
 * Serializable value-class wrapper over a hash string, plus a fixed production constant.
 */
package ai.garrovio.types.identifiers

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class HashId(
    val hash: String,
) {
    companion object {
        val production = HashId("production")
    }
}
