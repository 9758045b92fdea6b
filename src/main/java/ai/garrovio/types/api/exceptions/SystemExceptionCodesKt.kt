/*
 * Builds half-open ranges of error codes: 1000 codes per scope and 100 per specific block.
 */
@file:JvmName("SystemExceptionCodesKt")

package ai.garrovio.types.api.exceptions

internal fun namespaceRange(base: Int) = base until base + SystemExceptionCodes.SCOPE_NAMESPACE_OFFSET

/**
 * Example: specificNamespace(8_005_000, 1) gives 8_005_100.
 */
internal fun specificNamespace(base: Int, namespace: Int) = base + namespace*SystemExceptionCodes.SPECIFIC_NAMESPACE_OFFSET

internal fun specificNamespaceRange(namespace: Int) = namespace until namespace + SystemExceptionCodes.SPECIFIC_NAMESPACE_OFFSET
