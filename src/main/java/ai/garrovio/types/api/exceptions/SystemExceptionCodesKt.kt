@file:JvmName("SystemExceptionCodesKt")

package ai.garrovio.types.api.exceptions

/**
 * These widths must stay equal to SCOPE_NAMESPACE_OFFSET and SPECIFIC_NAMESPACE_OFFSET.
 */
internal fun namespaceRange(namespace: Int) = namespace until namespace + 1000

internal fun specificNamespace(namespace: Int, offset: Int) = namespace + offset*100

internal fun specificNamespaceRange(namespace: Int) = namespace until namespace + 100
