// Stand-in for MoEngage's event properties: keeps the attributes added.
package com.moengage.core

open class Properties {
    val attributes = linkedMapOf<String, Any?>()

    open fun addAttribute(name: String, value: Any?): Properties {
        attributes[name] = value
        return this
    }
}
