/*
 * Records a property name with its offset and length as both an accessed field and a NameInfo.
 */
package ai.garrovio.types.serialization.jsonpath

import ai.garrovio.types.graph.expression.NameInfo

import kotlinx.serialization.Serializable

@Serializable
data class OneProperty(override val name: String, override val offset: Int, override val length: Int, val isString: Boolean = false) :
    AccessedFields,
    NameInfo {
    /**
     * This starts false and only this class can change it; data-class equality and copy ignore it.
     */
    override var wasQuoted: Boolean = false
        private set

    override fun toString(): String {
        return "OneProperty($name, $offset, $length)"
    }
}
