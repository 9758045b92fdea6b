/*
 * Holds a serializable snapshot of a batch task's counts, optional error and status. The companion
 * factories build each stage. start and progress set processed, pendingIndex and total with
 * STARTED or PENDING. finish and error put their done argument into total and leave pendingIndex
 * null.
 */
package ai.garrovio.types.api.flows

import ai.garrovio.types.api.exceptions.AppErrorDetails
import ai.garrovio.types.api.exceptions.CommonAppException
import kotlinx.serialization.Serializable

@Serializable
data class BatchTaskProgressState(
    val processed: Int? = null,
    val pendingIndex: Int? = null,
    val total: Int? = null,
    val error: AppErrorDetails<CommonAppException>? = null,
    val status: BatchTaskProgressStatus = BatchTaskProgressStatus.STARTED
) {
    /**
     * Set once at construction from status. True for FINISHED and for REJECTED, so a rejected
     * batch also counts as finished. STARTED and PENDING give false.
     */
    val finished: Boolean = status == BatchTaskProgressStatus.FINISHED ||
            status == BatchTaskProgressStatus.REJECTED

    companion object {
        fun start(
            processed: Int,
            pendingIndex: Int,
            total: Int
        ) = BatchTaskProgressState(
            processed = processed,
            pendingIndex = pendingIndex,
            total = total,
            status = BatchTaskProgressStatus.STARTED,
        )

        fun progress(
            processed: Int,
            pendingIndex: Int,
            total: Int
        ) = BatchTaskProgressState(
            processed = processed,
            pendingIndex = pendingIndex,
            total = total,
            status = BatchTaskProgressStatus.PENDING
        )

        /**
         * For example, finish(8, 10) gives processed 8, total 10, a null pendingIndex and finished
         * true.
         */
        fun finish(
            processed: Int,
            done: Int
        ) = BatchTaskProgressState(
            processed = processed,
            total = done,
            status = BatchTaskProgressStatus.FINISHED
        )

        /**
         * With the defaults, processed and total are 0 and status is REJECTED, so finished is
         * true. If another status is passed, the error stays attached but finished follows that
         * status.
         */
        fun error(
            error: AppErrorDetails<CommonAppException>,
            processed: Int = 0,
            done: Int = 0,
            status: BatchTaskProgressStatus = BatchTaskProgressStatus.REJECTED
        ) = BatchTaskProgressState(
            processed = processed,
            total = done,
            error = error,
            status = status
        )
    }
}
