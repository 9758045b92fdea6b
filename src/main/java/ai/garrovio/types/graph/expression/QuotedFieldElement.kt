/*
 * Names a property and its field type, optionally qualified by another element to form a chain,
 * and contributes all of it to a hashed id.
 */
package ai.garrovio.types.graph.expression

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId
import kotlinx.serialization.Serializable

@Serializable
data class QuotedFieldElement(
    val propertyName: String,
    val type: FieldType,
    val qualifier: QuotedFieldElement? = null,
) : ProvidesHashedId {
    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(this.propertyName)
        builder.appendHash(this.type)

        // Recurses down the qualifier chain, so each link's name and type are appended after those
        // of the element that holds it.
        this.qualifier?.appendHash(builder)
    }
}
