// Stand-in for MoEngage core's batch state: how many events wait in the current batch.
package oe

import android.content.Context

class BatchStateHolder(val context: Context) {
    var batchCount = 0

    companion object {
        @JvmField
        var instance: BatchStateHolder? = null
    }
}
