/*
 * Names a property step in a path by class and property name.
 */
package ai.garrovio.types.identifiers.pointers

import ai.garrovio.types.identifiers.HashedIdBuilder
import kotlinx.serialization.Serializable

@Serializable
data class PropertyPointer(
    val className: String,
    val propName: String,
) : ItemPointer {

    override fun toString(): String {
        return "$className.$propName"
    }

    /**
     * Holds only propName, so equal names in different classes give equal keys.
     */
    override val stringKey: String
        get() = propName

    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash("$className::$propName")
    }
}
