package ai.garrovio.types.datetime

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

class Timer(val duration: Long) {
    // Marked in the infinite future so the timer never reports finished before start() is called
    private var start : TimeMark = TimeSource.Monotonic.markNow() + Duration.INFINITE
    fun start() {
        start = TimeSource.Monotonic.markNow()
    }

    val isFinished get() :Boolean{
        val elapsed = start.elapsedNow().inWholeMilliseconds
        // duration is in milliseconds. The check is strictly greater, so with duration 100 the
        // timer finishes from 101 ms.
        return elapsed > duration
    }
}
