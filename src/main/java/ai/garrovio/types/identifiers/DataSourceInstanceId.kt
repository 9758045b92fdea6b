/*
 * Serializable integer instance identifier that can also be read as its decimal text.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class DataSourceInstanceId(val id: Int) {

    val instanceIdAsString: String
        get() {
            return "$id"
        }
}
