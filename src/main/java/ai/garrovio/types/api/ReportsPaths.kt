/*
 * Report endpoint paths under /api/v1/reports.
 */
package ai.garrovio.types.api

object ReportsPaths {
    const val ROOT = "$apiV1PathPrefix/reports"
    const val COPY = "$ROOT/copy"
    const val GET_OR_PUT = "$ROOT/get-or-put"
    const val UPDATE = "$ROOT/update"
    /**
     * Both block-adding paths share the /block/add prefix, ending in chart or table.
     */
    const val ADD_CHART_BLOCK = "$ROOT/block/add/chart"
    const val ADD_TABLE_BLOCK = "$ROOT/block/add/table"
    const val RENAME = "$ROOT/rename"
}
