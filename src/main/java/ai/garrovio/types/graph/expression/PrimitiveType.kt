package ai.garrovio.types.graph.expression

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PrimitiveTypeSerializer::class)
@SerialName("PrimitiveType")
public enum class PrimitiveType: FieldType {
    /**
     * Constant names double as humanName and typeName, so renaming one changes both.
     */
    String, Integer, Float, Boolean, DateTime, Date, Time, ;

    override val humanName: String
        get() = name

    override val typeName: String
        get() = name

    public override fun isPrimitiveType(): Boolean = true

    public companion object {
        /**
         * String is the fallback primitive type.
         */
        public val default: FieldType
            get() = String
    }
}
