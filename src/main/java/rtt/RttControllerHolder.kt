/*
 * Process-wide mutable slot for an optional RttEngine, null until assigned.
 */
package rtt

import engine.RttEngine

object RttControllerHolder {
    @JvmField
    var controller: RttEngine? = null
}
