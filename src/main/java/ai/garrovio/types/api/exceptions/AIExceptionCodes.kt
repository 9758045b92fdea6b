/*
 * Defines the AI error codes, all counted up from SystemExceptionCodes.AI_NAMESPACE. General
 * errors sit directly on ROOT, while tokens and key errors get their own sub-namespace bases and
 * ranges from the helper functions.
 */
package ai.garrovio.types.api.exceptions

internal object AIExceptionCodes {

    private const val ROOT = SystemExceptionCodes.AI_NAMESPACE

    val AI_NAMESPACE_RANGE = namespaceRange(base = ROOT)

    // Tokens
    private val TOKENS_NAMESPACE = specificNamespace(
        base = ROOT, namespace = 1
    )

    val TOKENS_NAMESPACE_RANGE = specificNamespaceRange(
        namespace = TOKENS_NAMESPACE,
    )

    // Key
    private val KEY_NAMESPACE = specificNamespace(
        base = ROOT, namespace = 2
    )

    val KEY_NAMESPACE_RANGE = specificNamespaceRange(
        namespace = KEY_NAMESPACE,
    )

    /**
     * These codes can be const because they are plain offsets from ROOT. The tokens and key codes
     * below must be ordinary vals, since their bases come from function calls.
     */
    const val UNKNOWN_ERROR = ROOT
    const val FAIL_TO_EXECUTE = ROOT + 2
    const val UNRECOGNIZED_SERVICE_ANSWER = ROOT + 3

    val LIMIT_REACHED = TOKENS_NAMESPACE + 0
    val TOKENS_NOT_RESERVED = TOKENS_NAMESPACE + 1

    val INCORRECT_KEY = KEY_NAMESPACE + 0
}
