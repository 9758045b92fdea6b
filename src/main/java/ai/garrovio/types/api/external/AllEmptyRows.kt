/*
 * A fieldless serializable singleton giving another UpdateMode choice, carrying no data.
 */
package ai.garrovio.types.api.external

import kotlinx.serialization.Serializable

@Serializable
object AllEmptyRows : UpdateMode
