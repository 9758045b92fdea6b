/*
 * Lists domain field types, each with a display name, a grouping category and the primitive it is
 * stored as. All current constants are stored as String.
 */
package ai.garrovio.types.graph.expression

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("semanticType")
@Serializable
enum class SemanticType(
    override val humanName: String,
    val category: String,
    val underlyingPrimitive: PrimitiveType,
): FieldType {
    Regexp("Regular Expression", "regexp", PrimitiveType.String),
    Phone("Phone Number", "contacts", PrimitiveType.String),
    Email("Email", "contacts", PrimitiveType.String),

    Name("Name", "name", PrimitiveType.String),
    FirstName("First Name", "name", PrimitiveType.String),
    LastName("Last Name", "name", PrimitiveType.String),
    MiddleName("Middle Name", "name", PrimitiveType.String),

    City("City", "address", PrimitiveType.String),
    State("State", "address", PrimitiveType.String),
    Zip("Zip Code", "address", PrimitiveType.String),
    ;

    /**
     * Returns false even though each constant is backed by a primitive. That storage type is
     * carried separately in underlyingPrimitive.
     */
    override fun isPrimitiveType(): Boolean = false

    /**
     * Gives the constant name, e.g. FirstName, while humanName holds the display text "First
     * Name".
     */
    override val typeName: String
        get() = name

    /**
     * Phone renders as Semantic<Phone Number>.
     */
    override fun toString(): String {
        return "Semantic<${humanName}>"
    }
}
