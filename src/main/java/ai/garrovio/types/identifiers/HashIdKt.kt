/*
 * Runs a builder block to get a HashId, and defines fixed sentinel ids.
 */
package ai.garrovio.types.identifiers

fun calculateHash(init: HashedIdBuilder.() -> Unit) = HashedIdBuilder().apply(init).hashId

val emptyHashId = HashId("empty")

val errorHashId = HashId("error")
