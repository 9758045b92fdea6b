package ai.garrovio.types.api

/**
 * Provides a way to update entity's id
 */
interface Info<ID> {
    val id: ID

    /**
     * The argument is always an Int, even when ID is another type.
     */
    fun withId(id: Int): Info<ID>
}
