/*
 * Points at a list element by position, so its key looks like "[3]" and only the index goes into
 * the hash.
 */
package ai.garrovio.types.identifiers.pointers

import ai.garrovio.types.identifiers.HashedIdBuilder

import kotlin.jvm.JvmInline

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class IndexPointer(val index: Int) : ItemPointer {
    override val stringKey: String
        get() = "[$index]"

    /**
     * Gives the plain number, unlike the bracketed stringKey.
     */
    override fun toString(): String = index.toString()

    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(index)
    }
}
