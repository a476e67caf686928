/*
 * Keeps trigger campaigns as rows of the DEVICE_TRIGGERS table in a shared AppDatabase, and keeps
 * timing values as longs in a separate preferences store: last sync, last show, do-not-disturb
 * start and end, and minimum delay. The database, controller and preferences objects live on
 * InAppModule and are created lazily under a lock on InAppModule's class, so all repository
 * instances share them. Query methods close their cursor in finally; on an exception they log and
 * return an empty collection or null. addOrUpdateCampaigns2 reads all stored rows first to carry
 * ids and show stats onto incoming campaigns.
 */
package belvivex

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.BaseRequest
import app.logging.AppLog
import common.AppDatabase
import controller.InAppController
import inapp.sdk.InAppModule
import entity.RttEntity
import events.registry.SdkConfig
import mapper.EntityMapper
import mapper.MappingHelper
import model.Campaign
import model.DndTime
import org.json.JSONException
import query.QueryParams
import query.WhereClause
import session.AuthSession
import source.DataSource
import app.util.CoreUtils
import utils.NetworkHelper
import java.util.HashSet

internal class BelviVexRepositoryImpl(
    @JvmField val context: Context,
    @JvmField val config: SdkConfig,
) : BelviVexRepository {
    @JvmField
    val logTag = "RTT_1.1.00_LocalRepositoryImpl"

    @JvmField
    val entityMapper = EntityMapper(2)

    /**
     * Resolved once at construction. A lock-free read of InAppModule.database comes first, then a
     * re-check inside the lock, so two racing threads do not each create an AppDatabase; the
     * instance that is created is stored on the module and shared.
     */
    @JvmField
    val database: AppDatabase = InAppModule.database ?: synchronized(InAppModule::class.java) {
        val instance = InAppModule.database ?: AppDatabase(context)
        InAppModule.database = instance
        instance
    }

    // Shared controller, created on first use under the module lock.
    private val inAppController: InAppController
        get() {
            val cached = InAppModule.controller
            if (cached != null) return cached
            return synchronized(InAppModule::class.java) {
                // The getter runs on each access and nothing is cached in this class. Re-checking
                // after taking the lock stops two threads that both missed the unlocked read from
                // creating two controllers.
                val instance = InAppModule.controller
                    ?: InAppController(MappingHelper(EntityMapper(0)), DataSource(context, config), config)
                InAppModule.controller = instance
                instance
            }
        }

    // Shared preferences store, created on first use under the module lock.
    private val sharedPrefs: AppDatabase
        get() {
            val cached = InAppModule.preferences
            if (cached != null) return cached
            return synchronized(InAppModule::class.java) {
                val instance = InAppModule.preferences ?: AppDatabase(context, config)
                InAppModule.preferences = instance
                instance
            }
        }

    override fun getTriggerController(): AuthSession =
        inAppController.getAuthSession()

    /**
     * Removes the sync, show and do-not-disturb keys but leaves dt_minimum_delay, then deletes
     * every campaign row, since the selection is null.
     */
    override fun clearData() {
        val prefs = sharedPrefs
        prefs.remove("dt_last_sync_time")
        prefs.remove("dt_last_show_time")
        prefs.remove("dt_dnd_end")
        prefs.remove("dt_dnd_start")
        database.delete("DEVICE_TRIGGERS", null)
    }

    @Throws(JSONException::class)
    override fun getTriggerPayload(): BaseRequest = NetworkHelper.buildPayload(context)

    override fun isTriggerEnabled() =
        inAppController.getSettings().enabled

    /**
     * Returns 0 when no sync time has been stored.
     */
    override fun getLastSyncTime() =
        sharedPrefs.getLong("dt_last_sync_time", 0L)

    /**
     * Returns only active rows for the event, highest priority first and, within equal priority,
     * most recently updated first; a failed query yields an empty list.
     */
    override fun getCampaignsForEvent2(evvenName: String): List<Campaign> {
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "DEVICE_TRIGGERS",
                QueryParams(
                    projection = RttEntity.PROJECTION,
                    selection = WhereClause(
                        whereClause = "event_name = ? AND status = ?",
                        whereArgs = arrayOf(evvenName, "active"),
                    ),
                    orderBy = "priority DESC, last_updated_time DESC"
                ),
            )
            // A null cursor maps to an empty list; the return sits inside try, so finally still
            // closes the cursor.
            return cursor?.let(entityMapper::toCampaigns) ?: emptyList()
        } catch (e: Exception) {
            AppLog.errorWithThrowable("$logTag getCampaignsForEvent() : ", e)
        } finally {
            cursor?.close()
        }
        return emptyList()
    }

    override fun setLastSyncTime(timeMills: Long) {
        sharedPrefs.putLong("dt_last_sync_time", timeMills)
    }

    override fun getCampaignById2(campaignId: String): Campaign? {
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "DEVICE_TRIGGERS",
                QueryParams(
                    projection = RttEntity.PROJECTION,
                    selection = WhereClause(
                        whereClause = "campaign_id = ? AND status = ?",
                        whereArgs = arrayOf(campaignId, "active"),
                    ),
                    orderBy = "priority DESC, last_updated_time DESC"
                ),
            )
            // Only the first row of the same priority ordering is mapped, so if several active
            // rows share the campaign id, the highest-priority, newest one wins.
            return if (cursor?.moveToFirst() == true) {
                entityMapper.toCampaign(cursor)
            } else {
                null
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable("$logTag getCampaignById() : ", e)
        } finally {
            cursor?.close()
        }
        return null
    }

    override fun getLastShowTime() =
        sharedPrefs.getLong("dt_last_show_time", 0L)

    override fun setLastShowTime(timeMills: Long) {
        sharedPrefs.putLong("dt_last_show_time", timeMills)
    }

    /**
     * Mutates the passed campaigns: matched ones receive the stored row id and show stats. An
     * exception is logged and abandons the remaining campaigns, leaving earlier writes in place.
     */
    override fun addOrUpdateCampaigns2(campaigns: List<Campaign>) {
        try {
            val storedCampaigns = getStoredCampaigns2()
            if (storedCampaigns.isEmpty()) {
                database.bulkInsert(
                    "DEVICE_TRIGGERS",
                    campaigns.map(entityMapper::toContentValues),
                )
                return
            } else {
                // Stored campaigns include rows of every status, so an inactive row with the same
                // campaignId is also updated. singleOrNull gives null for zero matches and for two
                // or more, so duplicates already stored cause one more insert.
                campaigns.forEach { fetchedCampaign ->
                    // Only a single stored match is updated; otherwise the campaign is inserted.
                    storedCampaigns.singleOrNull { tempCampaign ->
                        tempCampaign.campaignId == fetchedCampaign.campaignId
                    }?.let {
                        // Example: a stored row with _id 7 and showCount 3, and a fetched copy
                        // with the same campaignId and expiryTime -1. Row _id 7 is rewritten with
                        // showCount 3 and the stored expiry, so counters survive a sync.
                        fetchedCampaign.id = it.id
                        fetchedCampaign.showStats = it.showStats
                        // -1 marks an incoming campaign without its own expiry, so the stored
                        // expiry is kept; any other value overwrites it.
                        if (fetchedCampaign.expiryTime == -1L) {
                            fetchedCampaign.expiryTime = it.expiryTime
                        }
                        database.update(
                            "DEVICE_TRIGGERS",
                            entityMapper.toContentValues(fetchedCampaign),
                            WhereClause(
                                whereClause = "_id = ? ",
                                whereArgs = arrayOf("${fetchedCampaign.id}"),
                            ),
                        )
                    } ?: database.insert(
                        "DEVICE_TRIGGERS",
                        entityMapper.toContentValues(fetchedCampaign)
                    )
                }
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable("$logTag addOrUpdateCampaigns() : ", e)
        }
    }

    /**
     * Each bound defaults to -1 when it has never been stored.
     */
    override fun getDndTime(): DndTime {
        return DndTime(
            startTime = sharedPrefs.getLong(
                "dt_dnd_start",
                -1L
            ),
            endTime = sharedPrefs.getLong(
                "dt_dnd_end",
                -1L
            ),
        )
    }

    /**
     * Deletes rows whose expiry_time is strictly below the threshold or whose status is expired;
     * the threshold is passed as a string bind argument. Returns 0 when the delete throws.
     */
    override fun removeExpiredCampaigns2(expiryThreshold: Long): Int {
        var deleted = 0
        try {
            deleted = database.delete(
                "DEVICE_TRIGGERS",
                selection = WhereClause(
                    whereClause = "expiry_time < ? OR status = ?",
                    whereArgs = arrayOf(expiryThreshold.toString(), "expired"),
                ),
            )
            AppLog.verbose(
                " $logTag removeExpiredCampaigns(): Number of device triggers records deleted: $deleted"
            )
        } catch (e: Exception) {
            AppLog.errorWithThrowable("$logTag removeExpiredCampaigns() : ", e)
        }
        return deleted
    }

    override fun setDndTime(dndTime: DndTime) {
        val prefs = sharedPrefs
        prefs.putLong("dt_dnd_start", dndTime.startTime)
        prefs.putLong("dt_dnd_end", dndTime.endTime)
    }

    /**
     * Returns 0 when no delay has been stored.
     */
    override fun getMinimumDelay() =
        sharedPrefs.getLong("dt_minimum_delay", 0L)

    override fun getActiveCampaignIds2(): Set<String> {
        // A linked set keeps the query's row order and drops duplicate ids; blank ids are skipped.
        val ids = linkedSetOf<String>()
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                tableName = "DEVICE_TRIGGERS",
                queryParams = QueryParams(
                    projection = arrayOf("campaign_id"),
                    selection = WhereClause(
                        whereClause = "status = ?",
                        whereArgs = arrayOf("active"),
                    ),
                ),
            )
            // A null cursor also passes this check, but the loop then stops at once because
            // cursor?.moveToNext() yields null, not true.
            if (cursor?.count != 0) {
                while (cursor?.moveToNext() == true) {
                    val campaignId = cursor.getString(0)
                    if (!CoreUtils.isBlank(campaignId)) ids.add(campaignId)
                }
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable("$logTag getActiveCampaignIds() : ", e)
        } finally {
            cursor?.close()
        }
        return ids
    }

    override fun setMinimumDelay(time: Long) {
        sharedPrefs.putLong("dt_minimum_delay", time)
    }

    /**
     * Returns rows of every status, since there is no selection; addOrUpdateCampaigns2 relies on
     * this to find existing rows to merge with. An empty table or a failed query gives an empty
     * list.
     */
    fun getStoredCampaigns2(): List<Campaign> {
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "DEVICE_TRIGGERS",
                QueryParams(
                    projection = RttEntity.PROJECTION,
                    selection = null,
                )
            )
            return if (cursor?.moveToFirst() == true) {
                entityMapper.toCampaigns(cursor)
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable("$logTag getStoredCampaigns() : ", e)
        } finally {
            cursor?.close()
        }
        return emptyList()
    }

    /**
     * Writes only last_show_time and show_count to the row whose _id equals campaign.id, and
     * returns the changed row count, or 0 when no row matches. It has no try/catch, so a database
     * exception reaches the caller.
     */
    override fun updateShowStats(campaign: Campaign): Int {
        val contentValue = ContentValues().apply {
            put("last_show_time", campaign.showStats.lastShowTime)
            put("show_count", campaign.showStats.showCount)
        }
        val updatedRows = database.update(
            tableName = "DEVICE_TRIGGERS",
            contentValues = contentValue,
            selection = WhereClause(
                whereClause = "_id = ? ",
                whereArgs = arrayOf("${campaign.id}"),
            )
        )
        return updatedRows
    }

    /**
     * A hash set drops duplicate event names shared by several active campaigns and keeps no row
     * order.
     */
    override fun getTriggerEvents2(): Set<String> {
        val events = HashSet<String>()
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "DEVICE_TRIGGERS",
                QueryParams(
                    projection = arrayOf(
                        "event_name"
                    ),
                    selection = WhereClause(
                        whereClause = "status = ?",
                        whereArgs = arrayOf("active"),
                    )
                )
            )
            if (cursor?.moveToFirst() == true) {
                do {
                    events.add(cursor.getString(0))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable("$logTag getTriggerEvents() : ", e)
        } finally {
            cursor?.close()
        }
        return events
    }
}
