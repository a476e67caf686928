// Stand-in for MoEngage core's event dispatcher: keeps the events it is given; sends nothing.
package events

import android.content.Context
import model.EventPayload

class EventDispatcher(val context: Context) {
    val events = ArrayList<EventPayload>()

    fun dispatch(event: EventPayload) {
        events.add(event)
    }
}
