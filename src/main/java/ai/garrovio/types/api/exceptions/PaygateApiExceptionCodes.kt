/*
 * Paygate API codes start at the namespace root: the root marks a converted app exception, and
 * root plus one marks an unknown one.
 */
package ai.garrovio.types.api.exceptions

object PaygateApiExceptionCodes {
    private const val ROOT = SystemExceptionCodes.PAYGATE_API_NAMESPACE

    const val APP_TRANSITION_EXCEPTION = ROOT

    const val APP_UNKNOWN_EXCEPTION = ROOT + 1

    val PAYGATE_API_NAMESPACE_RANGE = namespaceRange(ROOT)
}
