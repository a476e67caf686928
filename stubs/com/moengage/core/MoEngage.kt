// Stand-in for MoEngage's SDK entry: only the debug-log switch; nothing starts the SDK.
package com.moengage.core

object MoEngage {
    @JvmField
    var isDebugLogEnabled = false
}
