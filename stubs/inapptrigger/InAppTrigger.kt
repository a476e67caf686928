// Stand-in for MoEngage in-app's trigger-based display: keeps the events it is asked to show for;
// shows nothing.
package inapptrigger

import android.content.Context
import model.EventPayload

class InAppTrigger(kind: Int) {
    fun show(context: Context, event: EventPayload) {
        shown.add(event)
    }

    companion object {
        @JvmField
        val shown = ArrayList<EventPayload>()
    }
}
