// Stand-ins for the session recorder SDK's event model: the event contract, the common event base
// (id, time, tags, internal properties) and the ANR and network events it records.
package app.core

import app.tags.EventTags
import org.json.JSONObject
import java.util.UUID

interface Event {
    fun getKey(): Any
    fun toJson(): JSONObject
    fun createChild(timeOffset: Long): Event
}

open class EventBase(@JvmField val id: String, @JvmField val time: Long, @JvmField var eventTags: EventTags?, @JvmField val internalProps: JSONObject?) {
    /** Mask bit 1 leaves out the id (a new one is made), bit 8 the internal properties. */
    constructor(id: String?, time: Long, eventTags: EventTags?, internalProps: JSONObject?, mask: Int) :
        this(if (mask and 1 != 0 || id == null) UUID.randomUUID().toString() else id, time, eventTags, if (mask and 8 != 0) null else internalProps)

    constructor(base: EventBase) : this(base.id, base.time, base.eventTags, base.internalProps)

    fun appendTo(json: JSONObject) {
        json.put("id", id).put("time", time)
        eventTags?.let { tags -> json.put("props", JSONObject(tags.tags.values)) }
        internalProps?.let { json.put("internalProps", it) }
    }
}

class AnrReport(time: Long) : EventBase(null, time, null, null, 9)

class TrackedEvent(time: Long) : EventBase(null, time, null, null, 9)

class EventRecord

/** The classes whose screens are not tracked. */
class TrackingCallback {
    class Exclusions {
        @JvmField
        val excluded: MutableSet<Class<*>> = HashSet()
    }

    @JvmField
    val excludedActivities = Exclusions()

    @JvmField
    val excludedFragments = Exclusions()
}

class Identity

class TimeInfoHandler

/** The handler of sessions, built from the recorder's graph parts. */
class SessionHandler(
    @JvmField val orientationScaler: OrientationScaler,
    @JvmField val trackingHandler: EventMetadataHolder,
    @JvmField val defaultHeaders: Headers,
    @JvmField val loaderCache: LoaderCache,
    @JvmField val closedSessionRecordHandler: SessionScope,
    @JvmField val configurationHandler: ConfigurationHandler,
    @JvmField val sessionTable: SessionTable,
    @JvmField val visitorHandler: ValueProvider<String>,
    @JvmField val metrics: MetricsCollector
) {
    /** The handler's sessions and session states; none, as nothing starts the recorder. */
    @JvmField
    val sessions: kotlinx.coroutines.flow.Flow<Session?> = kotlinx.coroutines.flow.emptyFlow()

    @JvmField
    val sessionFlow: kotlinx.coroutines.flow.Flow<Any?> = kotlinx.coroutines.flow.emptyFlow()

    companion object {
        /** The current session; none, as nothing starts the recorder. */
        @JvmStatic
        fun getSession(handler: SessionHandler, identity: Identity?, mask: Int): Session? = null
    }
}
