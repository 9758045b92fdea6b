@file:JvmName("SystemExceptionCodesKt")

package ai.garrovio.types.api.exceptions

/**
 * These widths must stay equal to SCOPE_NAMESPACE_OFFSET and SPECIFIC_NAMESPACE_OFFSET.
 */
internal fun namespaceRange(base: Int) = base until base + 1000

internal fun specificNamespace(base: Int, namespace: Int) = base + namespace*100

internal fun specificNamespaceRange(namespace: Int) = namespace until namespace + 100
