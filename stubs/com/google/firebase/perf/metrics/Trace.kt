// Stand-in for Firebase Performance's trace: a named span with attributes and subtraces; sends
// nothing.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    val subtraces = mutableListOf<Trace>()
    private val attributes = mutableMapOf<String, String>()

    fun putAttribute(key: String, value: String) {
        attributes[key] = value
    }

    fun getAttributes(): Map<String, String> = attributes.toMap()
}
