/*
 * Timer task that hands its runnable to a Handler on each run.
 */
package app.banner

import android.os.Handler
import java.util.TimerTask

class HandlerPostTask(private val handler: Handler, private val task: Runnable) : TimerTask() {
    override fun run() {
        handler.post(task)
    }
}
