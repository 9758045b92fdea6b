package ai.garrovio.types.graph.run.api

import kotlinx.serialization.Serializable

@Serializable
enum class JobRunState {
    /**
     * Deferred belongs to neither the finished nor the in-progress set, so isFinished() and
     * isInProgress() are both false for it.
     */
    Deferred,
    Starting,          // Job/Run is starting, preparing and running preflight checks / setup for the run
    Importing,         // Nodes have been dispatched, importing data and executing Node logic ...
    Running,           // Nodes have all been dispatched, some have begun running ...
    ExecuteExternalCalls, // waiting for external calls to finish
    Exporting,         // Target node can goto exporting
    GeneratingSQL,     // until this point we have all the dataframes, we're generating SQL
    RunningExternal,   // The latest state until the external job reports a finish state
    FinishedOk,        // When the batch job completes successfully
    FinishedOkWithWarnings,
    FinishedError,
    Cancelled,
    CancelledDeferred,  // A user cancelled deferred job run
    Abandoned,
    NotFound
    ;

    /**
     * Deferred and every finished state return false.
     */
    fun isInProgress(): Boolean {
        return JobRunStatesInProgress.contains(this)
    }
}
