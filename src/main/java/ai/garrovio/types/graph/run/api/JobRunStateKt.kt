/*
 * Sorts JobRunState values into sets behind the finished and in-progress checks; Deferred is in
 * neither.
 */
@file:JvmName("JobRunStateKt")

package ai.garrovio.types.graph.run.api

import ai.garrovio.types.graph.run.api.JobRunState.*

val JobRunStatesFinished = setOf(
    FinishedOk,
    FinishedError,
    FinishedOkWithWarnings,
    Cancelled, CancelledDeferred, Abandoned,   // stop & close
    NotFound
)
/**
 * Same set instance as the finished one.
 */
val JobRunStatesNotActive = JobRunStatesFinished

val JobRunStatesInProgress = setOf(
    Starting,
    Importing,
    Running,
    RunningExternal,
    Exporting,
    GeneratingSQL,
    ExecuteExternalCalls
)
/**
 * Abandoned is also finished; Deferred is not.
 */
val JobRunStatesCanBeCaptured = setOf(
    Deferred,
    Abandoned
)

fun JobRunState.isFinished() = this in JobRunStatesFinished
