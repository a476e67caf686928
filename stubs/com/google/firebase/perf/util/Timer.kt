// Stand-in for Firebase Performance's timer as app.metrics.TraceConverter reads a trace's start and end: the microseconds at which it was made (s) and the time from it to another (b).
package com.google.firebase.perf.util

class Timer {
    @JvmField
    val s: Long = System.nanoTime() / 1000

    fun b(end: Timer): Long = end.s - s
}
