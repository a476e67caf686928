// Stand-in for Firebase Performance's trace: a named span with attributes and subtraces, and the
// fields app.metrics.TraceConverter reads under Firebase's names (u name, B start, C end, x counters,
// w subtraces, v sessions); sends nothing.
package com.google.firebase.perf.metrics

import app.metrics.NamedCounter
import com.google.firebase.perf.util.Timer
import java.util.Collections

class Trace(val name: String) {
    val subtraces = mutableListOf<Trace>()
    private val attributes = mutableMapOf<String, String>()

    @JvmField
    val u: String = name

    @JvmField
    val B: Timer = Timer()

    /** The end: the start until the trace is stopped. */
    @JvmField
    var C: Timer = B

    @JvmField
    val x: MutableMap<String, NamedCounter> = mutableMapOf()

    @JvmField
    val w: MutableList<Trace> = subtraces

    @JvmField
    val v: MutableList<lb.j_2> = Collections.synchronizedList(mutableListOf())

    fun putAttribute(key: String, value: String) {
        attributes[key] = value
    }

    fun getAttributes(): Map<String, String> = attributes.toMap()
}
