/*
 * Job run endpoint paths under /api/v1/runtime/job-run, each a compile-time constant.
 */
package ai.garrovio.types.api

object JobRunPaths {
    const val ROOT = "$apiV1PathPrefix/runtime/job-run"
    const val BY_FLOW_JOB = "$ROOT/by-flow-job"
    /**
     * RoutesFactory.jobRunDownloadDataPath appends job run and node ids to this same download
     * segment.
     */
    const val DOWNLOAD = "$ROOT/download"
    const val PRODUCTION_TABLE_BLOCK = "$ROOT/production/table-block"
    const val PRODUCTION_PAGES = "$ROOT/production/pages"
    const val LAST = "$ROOT/last"
    const val DATA_DESTINATION_NODE = "$ROOT/data-destination-node"
    const val START = "$ROOT/start"
    const val STOP = "$ROOT/stop"
    const val DELETE = "$ROOT/delete"

    const val LOGS = "$ROOT/logs"
    const val SQL_LOGS = "$ROOT/sql-logs"
}
