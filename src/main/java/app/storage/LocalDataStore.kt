/*
 * Declares the storage contract for identifiers, session and opt-out flags, counters and
 * timestamps, keyed and named records, queued events and batches, and JSON request building.
 * Events and batches each have an insert, a limited read and a delete. No implementation is shown,
 * so these signatures fix only the types that are passed and returned.
 */
package app.storage

import com.moengage.core.BaseRequest
import config.StoreConfig
import org.json.JSONException
import org.json.JSONObject
import profile.ProfileData
import records.BatchRecord
import records.EventRecord
import records.KeyedRecord
import records.NamedRecord
import records.RecordKind
import records.RequestContext
import records.StoreState
import request.RequestOptions
import session.AuthSession

// Persistent storage for records, settings and session state
interface LocalDataStore {
    fun getClientId(): String?

    fun getSessionToken(): String?

    fun getTopics(): Set<String>?

    fun setUserId(value: String?)

    fun clearSession()

    fun setLastSyncTime(value: Long)

    /**
     * A null kind is allowed by the signature.
     */
    fun countRecords(kind: RecordKind?): Long

    fun getEventCount(): Int

    @Throws(JSONException::class)
    fun getDeviceInfo(): JSONObject?

    fun getUserId(): String?

    fun isOptedOut(): Boolean

    fun isFirstLaunch(): Boolean

    fun setDeviceId(value: String?)

    fun setRetryCount(value: Int)

    fun setPushToken(value: String?)

    fun saveKeyedRecord(record: KeyedRecord?)

    fun setOptedOut(value: Boolean)

    fun findKeyedRecord(key: String?): KeyedRecord?

    fun saveNamedRecord(record: NamedRecord?)

    fun clearEvents()

    fun setSessionStart(value: Long)

    fun deleteNamedRecord(record: NamedRecord?)

    fun getConfig(): StoreConfig?

    fun setLastEventTime(value: Long)

    fun getAuthSession(): AuthSession?

    fun putValue(key: String?, value: String?)

    fun clearAll()

    fun isSessionActive(): Boolean

    /**
     * Declared to throw JSONException, like getDeviceInfo and buildRequest.
     */
    @Throws(JSONException::class)
    fun getNavigation(): BaseRequest?

    fun getBatches(limit: Int): List<BatchRecord>?

    fun getLastSyncTime(): Long

    fun getSessionStart(): Long

    fun setState(state: StoreState?)

    fun insertBatch(batch: BatchRecord?): Long

    fun findNamedRecord(name: String?): NamedRecord?

    fun getLastEventTime(): Long

    /**
     * getRequestContext and getConfig return the very types this method takes.
     */
    @Throws(JSONException::class)
    fun buildRequest(context: RequestContext?, config: StoreConfig?, options: RequestOptions?): JSONObject?

    fun setTopics(topics: Set<String>?)

    /**
     * Returns an Int, as deleteEvent does, while insertEvent returns a Long.
     */
    fun updateEvent(event: EventRecord?): Int

    fun getProfile(): ProfileData?

    fun insertEvent(event: EventRecord?): Long

    fun getDeviceId(): String?

    fun getEvents(limit: Int): List<EventRecord>?

    fun deleteEvent(event: EventRecord?): Int

    fun getPushToken(): String?

    fun setFirstLaunch(value: Boolean)

    fun resetCounters()

    fun flush()

    fun getState(): StoreState?

    fun setSessionToken(value: String?)

    fun getRetryCount(): Int

    /**
     * Takes a whole list at once, unlike deleteEvent, which takes a single record.
     */
    fun deleteBatches(batches: List<BatchRecord>?)

    fun setSessionActive(value: Boolean)

    fun getRequestContext(): RequestContext?
}
