/*
 * Flow job route constants under the public /api/v1/flow-job ROOT.
 */
package ai.garrovio.types.api

object FlowJobPaths {
    const val ROOT = "/api/v1/flow-job"
    /**
     * Resolves to /api/v1/flow-job/flow; the segment is flow, not by-flow-id.
     */
    const val BY_FLOW_ID = "$ROOT/flow"
    const val ALL = "$ROOT/all"
    const val CREATE = "$ROOT/create"
    const val UPDATE_SCHEDULE = "$ROOT/update-schedule"
    const val GENERATE_API_KEY = "$ROOT/generate-api-key"
    const val RESET_API_KEY = "$ROOT/reset-api-key"
}
