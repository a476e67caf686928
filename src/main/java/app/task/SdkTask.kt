/*
 * Runs one of five background jobs, chosen by an integer taskType fixed at construction: showing a
 * push notification, tracking a user attribute, tracking a device attribute, the device-add call,
 * and a campaign sync. Each public constructor sets the type and stores a payload and a tag, and
 * execute() switches on taskType, casts those fields back to what that constructor stored, and
 * fills the inherited taskResult. Shared controllers live in static holders and are created on
 * first use by a null check repeated inside a synchronized block. User attributes flow from
 * execute through trackUserAttribute and shouldTrackAttribute to cacheAttribute, so only new,
 * changed or expired values are sent and then cached.
 */
package app.task

import android.content.Context
import android.os.Bundle
import dispatcher.EventDispatcherProvider
import dispatcher.MoEDispatcher
import events.EventDispatcher
import core.async.BaseTask
import core.async.TaskResult
import app.util.AppUtils
import helpers.AttributeHelper
import inapp.sdk.InAppModule
import local.LocalRepository
import app.logging.AppLog
import model.Attribute
import model.AttributeType
import model.CachedAttribute
import model.DeviceAttribute
import model.EventPayload
import model.JobTask
import network.NetworkHandler
import org.json.JSONException
import org.json.JSONObject
import push.PushManager
import remote.ApiHandler
import remote.RemoteRepository
import remoteconfig.CoreConfig
import repository.InAppController
import rtt.RttControllerHolder
import rttcontroller.RttController
import rttlocal.RttLocalRepository
import rttremote.RttRemoteRepository
import events.registry.SdkConfig
import support.SyncHelper
import types.TypeNames
import app.util.CoreUtils
import java.util.regex.Pattern

/**
 * Each instance performs one job, and isRetryable and getTaskTag answer from the same taskType
 * that execute switches on.
 */
class SdkTask : BaseTask {

    /**
     * Selects the execute branch. It is set once in the private constructor; any value that is not
     * a listed constant falls into the campaign sync branch.
     */
    @JvmField
    val taskType: Int
    /**
     * Holds a log prefix String for most types, the action name for the push worker, and an
     * AttributeHelper for user-attribute tracking, which execute and trackUserAttribute cast it
     * back to.
     */
    @JvmField
    var tag: Any? = null
    /**
     * Holds the constructor argument. Each branch casts it to the type its constructor stored, so
     * a wrong type throws inside that branch's try and is only logged.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Every public constructor delegates here. Only the DeviceAttribute constructor lets the
     * caller choose the type.
     */
    private constructor(context: Context, taskType: Int) : super(context) {
        this.taskType = taskType
    }

    constructor(context: Context, payload: SdkConfig?) : this(context, EXECUTE_TYPE_ADD_DEVICE) {
        this.payload = payload
        tag = "Core_DeviceAddTask"
    }

    constructor(context: Context, deviceAttribute: DeviceAttribute, taskType: Int) : this(
        context,
        taskType
    ) {
        this.payload = deviceAttribute
        // The user-attribute type gets an AttributeHelper as tag because its tracking path casts
        // tag to that class. Every other type gets the device-attribute log prefix.
        tag = when (taskType) {
            EXECUTE_TYPE_TRACK_ATTRIBUTE -> "Core_TrackDeviceAttributeTask"
            EXECUTE_TYPE_TRACK_USER_ATTRIBUTE -> AttributeHelper(1)
            else -> "Core_TrackDeviceAttributeTask"
        }
    }

    constructor(context: Context, payload: JobTask?) : this(context, EXECUTE_TYPE_RTT_SYNC) {
        this.payload = payload
        tag = "RTT_1.1.00_CampaignSyncTask"
    }

    /**
     * The tag doubles as the action to run. Only "SHOW_NOTIFICATION" has an effect in execute.
     */
    constructor(context: Context, tag: String?, payload: Bundle?) : this(
        context,
        EXECUTE_TYPE_MOE_PUSH_WORKER
    ) {
        this.tag = tag
        this.payload = payload
    }

    /**
     * Every path returns the inherited taskResult. Early returns leave isSuccess at whatever value
     * BaseTask gave it.
     */
    override fun execute(): TaskResult {
        when (taskType) {
            EXECUTE_TYPE_MOE_PUSH_WORKER -> {
                try {
                    AppLog.verbose("PushBase_5.2.00_MoEPushWorkerTask execute() : Executing task.")
                    // A null or empty action ends the task without marking success.
                    if (CoreUtils.isEmptyString(tag as String?)) {
                        return taskResult
                    }
                    AppLog.verbose("MoEPushWorkerTask: executing $tag")
                    // Any other action does nothing, but the task is still marked successful
                    // below.
                    when (tag) {
                        "SHOW_NOTIFICATION" -> PushManager.getInstance()
                            .showNotification(context, payload as Bundle?)
                    }
                    taskResult.isSuccess = true
                    AppLog.verbose("PushBase_5.2.00_MoEPushWorkerTask execute() : Completed Task.")
                } catch (e: Exception) {
                    AppLog.errorWithThrowable("PushBase_5.2.00_MoEPushWorkerTask execute() : ", e)
                }
            }
            EXECUTE_TYPE_TRACK_USER_ATTRIBUTE -> {
                try {
                    AppLog.verbose("Core_TrackAttributeTask executing Task : ")
                    val config = SdkConfig.getConfig()
                    // The controller is read again inside the lock, so two threads racing past the
                    // first null check still end up sharing one instance.
                    val controller = InAppModule.controller ?: synchronized(InAppModule::class.java) {
                        val instance = InAppModule.controller ?: InAppController(
                            RemoteRepository(ApiHandler(0)),
                            LocalRepository(context, config),
                            config
                        )
                        InAppModule.controller = instance
                        instance
                    }
                    // When remote config reports tracking as disabled, nothing is sent or cached.
                    if (!AppUtils.isRemoteConfigEnabled(
                            context,
                            CoreConfig.config,
                            SdkConfig.getConfig()
                        )
                    ) {
                        return taskResult
                    }
                    val payload = payload as DeviceAttribute

                    // Blacklisting matches on the attribute name only.
                    if (CoreConfig.config.blacklistedAttributes.contains(payload.name)) {
                        AppLog.warn("Core_TrackAttributeTask execute() User attribute blacklisted. ${this.payload}")
                        return taskResult
                    }

                    // Timestamp and location attributes skip the cache comparison entirely and are
                    // sent on every call through the helper.
                    if ((payload).type == AttributeType.TIMESTAMP ||
                        payload.type == AttributeType.LOCATION
                    ) {
                        AppLog.verbose("Core_TrackAttributeTask execute() : No need to cache custom attributes, will track attribute.")
                        val attributeHelper = tag as AttributeHelper
                        attributeHelper.trackAttribute(context, this.payload as DeviceAttribute)
                        taskResult.isSuccess = true
                        return taskResult
                    }
                    val trackedValue = (this.payload as DeviceAttribute).value
                    // Data type code of the tracked value, turned into its name by TypeNames
                    val dataType = when (trackedValue) {
                        is Int -> 3
                        is Double -> 2
                        is Long -> 4
                        is Boolean -> 5
                        is Float -> 6
                        else -> 1
                    }
                    // The value is stored as a string together with the current time, and that
                    // time is what the TTL check later compares against. For example, an Int value
                    // 42 becomes "42" with the type name for code 3.
                    val attribute = CachedAttribute(
                        payload.name,
                        payload.value.toString(),
                        System.currentTimeMillis(),
                        TypeNames.nameOf(dataType)
                    )

                    AppLog.verbose("Core_TrackAttributeTask execute() : Will try to send attribute to server. Attribute: $attribute")
                    //  Get the stored attribute
                    val storedAttribute = controller.getCachedAttribute(attribute.name)

                    //  Check if unique id is passed
                    if (attribute.name == "USER_ATTRIBUTE_UNIQUE_ID") {
                        //  Check for unique id blacklist
                        var isValidUniqueId = true
                        // Pattern.matches must match the whole value, so a pattern "abc" rejects
                        // "abc" but not "abcd". The first match marks the id invalid and stops the
                        // loop.
                        val uniqueIdPatterns = CoreConfig.config.uniqueIdPatterns
                        if (uniqueIdPatterns != null) {
                            try {
                                for (pattern in uniqueIdPatterns) {
                                    if (Pattern.matches(pattern, attribute.value)) {
                                        isValidUniqueId = false
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                                // A malformed pattern throws here. The id keeps whatever validity
                                // it had before that pattern, so an exception on the first pattern
                                // leaves it valid.
                                AppLog.errorWithThrowable("Core_MoECoreEvaluator isValidUniqueId() : Exception: ", e)
                            }
                        }

                        // A rejected id is reported as success, so the task ends normally without
                        // sending or caching anything.
                        if (!isValidUniqueId) {
                            AppLog.warn("Core_TrackAttributeTask execute() : Not a valid unique id. tracked value: ${attribute.value}")
                            taskResult.isSuccess = true
                            return taskResult
                        }

                        //  Check whether the sdk storage already has a unique id
                        val savedUniqueId = CoreUtils.getSavedUniqueId(context)
                        // All three paths end in trackUserAttribute. A changed id first forces a
                        // logout, so the new id is sent only after the old user's session is
                        // cleared.
                        if (savedUniqueId != null) {
                            //  If it has then compare if the provided is same or different. If different force logout
                            if (attribute.value != savedUniqueId) {
                                AppLog.verbose("Core_TrackAttributeTask execute(): User Attribute Unique Id has changed will trigger force logout.")
                                MoEDispatcher.getInstance(context).handleLogout(true)
                                trackUserAttribute(attribute, storedAttribute)
                            } else {
                                trackUserAttribute(attribute, storedAttribute)
                            }
                        } else {
                            trackUserAttribute(attribute, storedAttribute)
                        }
                        taskResult.isSuccess = true
                        return taskResult
                    }

                    // Only non-unique-id attributes are normalized, and this happens after the
                    // CachedAttribute was built, so the normalized value is what gets compared and
                    // cached.
                    attribute.value = CoreUtils.normalizeValue(attribute.value)

                    //  Check if attribute is changed
                    if (null != storedAttribute) {
                        AppLog.verbose("Core_TrackAttributeTask execute(): Saved user attribute: $storedAttribute")
                    }
                    trackUserAttribute(attribute, storedAttribute)
                    AppLog.verbose("Core_TrackAttributeTask execute() : completed execution")
                } catch (e: Exception) {
                    AppLog.errorWithThrowable("Core_TrackAttributeTask execute() : Exception ", e)
                }
                // Success is set after both normal completion and a caught exception. Only the
                // early returns above skip it.
                taskResult.isSuccess = true
            }
            EXECUTE_TYPE_TRACK_ATTRIBUTE               -> {
                try {
                    AppLog.verbose("${tag} execute() : Executing task.")

                    // When the SDK status is disabled, the task returns before reading the
                    // payload.
                    if (InAppModule.getInAppController(context, SdkConfig.getConfig())
                            .getSdkStatus().enabled.not()
                    ) {
                        AppLog.verbose("${tag} execute() : Sdk disabled.")
                        return taskResult
                    }

                    val payload = payload as DeviceAttribute

                    // Only DEVICE-typed attributes are handled by this branch.
                    if ((payload).type != AttributeType.DEVICE) {
                        return taskResult
                    }

                    val attribute = Attribute(payload.name, payload.value.toString())

                    val inAppController =
                        InAppModule.getInAppController(context, SdkConfig.getConfig())

                    val savedAttribute = inAppController.repository.getDeviceAttribute(attribute.name)
                    // The resend decision relies on Attribute equality with the saved copy. A
                    // first-time attribute, which has no saved copy, is always sent.
                    if (savedAttribute == null || savedAttribute != attribute) {
                        AppLog.verbose("$tag execute() : Device attribute will be sent to server $payload")

                        // The event body holds one key, the attribute name, mapped to the raw
                        // value rather than its string form.
                        val eventPayload = org.json.JSONObject()
                        eventPayload.put(payload.name, payload.value)

                        val dataPoint = EventPayload("EVENT_ACTION_DEVICE_ATTRIBUTE", eventPayload)
                        // The dispatcher is created lazily with the same double-checked pattern as
                        // the controllers.
                        val eventDispatcher = EventDispatcherProvider.instance
                            ?: synchronized(EventDispatcherProvider::class.java) {
                                val instance = EventDispatcherProvider.instance ?: EventDispatcher(context)
                                EventDispatcherProvider.instance = instance
                                instance
                            }
                        eventDispatcher.dispatch(dataPoint)

                        //save the attribute
                        inAppController.repository.saveDeviceAttribute(attribute)

                        // Saving happens only after dispatch returns, so a dispatch exception
                        // leaves the attribute unsaved and it is resent next time.
                        taskResult.isSuccess = true
                    } else {
                        AppLog.verbose("$tag execute() : Device attribute already sent once will not be sent again.")
                        // An unchanged attribute reports failure, unlike the user-attribute path.
                        taskResult.isSuccess = false
                    }
                    AppLog.verbose("$tag execute() : Completed Task.")
                } catch (exception: Exception) {
                    AppLog.errorWithThrowable("$tag execute() : ", exception)
                }
            }
            EXECUTE_TYPE_ADD_DEVICE                    -> {
                AppLog.verbose("$tag execution started")
                try {
                    // Without an app id the task returns before touching any controller.
                    if (CoreUtils.isEmptyString(SdkConfig.getConfig().appId)) {
                        AppLog.verbose("$tag execute: Cannot make device add call, app id not present.")
                        return taskResult
                    }

                    val payload = this.payload as SdkConfig
                    // The payload config is used only if this call creates the controller. An
                    // existing controller keeps its own config.
                    val inAppController = InAppModule.controller ?: synchronized(InAppModule::class.java) {
                        val instance = InAppModule.controller ?: InAppController(
                            RemoteRepository(ApiHandler(0)),
                            LocalRepository(context, payload),
                            payload
                        )
                        InAppModule.controller = instance
                        instance
                    }
                    // Initialization uses the global config, and the response is handed to the
                    // dispatcher's handler for processing.
                    val initResponse = inAppController.initialize(SdkConfig.getConfig())
                    MoEDispatcher.getInstance(context).getHandler().handle(context, initResponse)
                } catch (e: Exception) {
                    AppLog.errorWithThrowable("$tag execute() : ", e)
                }
                AppLog.verbose("$tag execution completed")
            }
            else                                       -> {
                // Handles the campaign sync type and any unrecognised type.
                try {
                    AppLog.verbose("${tag} execute() : Executing Task")
                    val rttController = RttControllerHolder.controller
                        ?: synchronized(RttControllerHolder::class.java) {
                            val instance = RttControllerHolder.controller ?: RttController(
                                RttRemoteRepository(NetworkHandler(2)),
                                RttLocalRepository(context, SdkConfig.getConfig()),
                                SyncHelper(8),
                                SdkConfig.getConfig()
                            )
                            RttControllerHolder.controller = instance
                            instance
                        }
                    // jobComplete runs only when the sync returns without throwing. A null JobTask
                    // skips that notification.
                    rttController.runCampaignSync()
                    val jobTask = payload as JobTask?
                    if (jobTask != null) {
                        jobTask.jobScheduler.jobComplete(jobTask)
                    }
                    AppLog.verbose("${tag} execute() : Completed Task")
                } catch (exception: Exception) {
                    AppLog.errorWithThrowable("${tag} execute() : ", exception)
                }
            }
        }
        return taskResult
    }

    /**
     * Only the campaign sync (or unknown) type is retryable, and every named type returns false.
     */
    override fun isRetryable(): Boolean {
        return when (taskType) {
            EXECUTE_TYPE_MOE_PUSH_WORKER,
            EXECUTE_TYPE_ADD_DEVICE,
            EXECUTE_TYPE_TRACK_ATTRIBUTE,
            EXECUTE_TYPE_TRACK_USER_ATTRIBUTE,
            -> false
            else                                                                                -> true
        }
    }

    /**
     * Unknown types share the campaign sync tag, matching the else branch of execute.
     */
    override fun getTaskTag(): String {
        return when (taskType) {
            EXECUTE_TYPE_TRACK_ATTRIBUTE -> "SET_DEVICE_ATTRIBUTES"
            EXECUTE_TYPE_ADD_DEVICE -> "DEVICE_ADD"
            EXECUTE_TYPE_TRACK_USER_ATTRIBUTE -> "TRACK_ATTRIBUTE"
            EXECUTE_TYPE_MOE_PUSH_WORKER -> "MOE_PUSH_WORKER_TASK"
            else -> "RTT_CAMPAIGN_SYNC"
        }
    }

    /**
     * If attribute is not cached then attribute needs to be sent to server.
     * If name or value is changed then attribute needs to be sent to server.
     * If data type is changed then attribute needs to be sent to server.
     *
     * If Value is not changed and attribute was already tracked before ttl expiry then it should
     * not be sent to server.
     *
     */
    fun shouldTrackAttribute(
        evaluationAttribute: CachedAttribute?,
        storedAttribute: CachedAttribute?,
        trackingTtl: Long,
    ): Boolean {
        // Checks run in order, so a null on either side sends without comparing fields. For
        // example, with stored timestamp 1000 and TTL 500, a new timestamp 1600 sends because 1500
        // < 1600, while 1500 or 1400 does not, since the comparison is strict.
        return when {
            (storedAttribute == null || evaluationAttribute == null) -> {
                true
            }
            (evaluationAttribute.name != storedAttribute.name)       -> {
                true
            }
            (evaluationAttribute.value != storedAttribute.value)     -> {
                true
            }
            (evaluationAttribute.dataType != storedAttribute.dataType)                                                -> {
                true
            }
            (storedAttribute.timestamp + trackingTtl) < evaluationAttribute.timestamp                                 -> {
                true
            }
            else                                                                                                      -> {
                false
            }
        }
    }

    @Throws(JSONException::class)
    fun trackUserAttribute(
        attribute: CachedAttribute,
        storedAttribute: CachedAttribute?,
    ) {
        // The server receives the payload's name and raw value, not the cached string. The
        // attribute is cached only after setUserAttribute returns, and a JSONException propagates
        // to execute's catch.
        if (shouldTrackAttribute(attribute, storedAttribute, CoreConfig.config.trackingTtl)) {
            val attributeHelper = tag as AttributeHelper
            val deviceAttr = payload as DeviceAttribute
            val attributeObject = JSONObject()
            attributeObject.put(deviceAttr.name, deviceAttr.value)
            attributeHelper.setUserAttribute(context, attributeObject)
            cacheAttribute(attribute)
        } else {
            AppLog.verbose("Core_TrackAttributeTask trackUserAttributeIfRequired() : Attribute Already tracked. Will not be sent to server.")
        }
    }

    /**
     * The unique id goes to a separate user-attribute store, and all other names go to the general
     * attribute cache. Both paths create the shared controller lazily first.
     */
    fun cacheAttribute(attribute: CachedAttribute) {
        AppLog.verbose("Core_TrackAttributeTask cacheAttribute(): Will cache attribute: $attribute")
        if (attribute.name == "USER_ATTRIBUTE_UNIQUE_ID") {
            AppLog.verbose("Core_TrackAttributeTask cacheAttribute(): Attribute to cache is USER_ATTRIBUTE_UNIQUE_ID will copy it to shared preference as well")
            val config = SdkConfig.getConfig()
            val controller = InAppModule.controller ?: synchronized(InAppModule::class.java) {
                val instance = InAppModule.controller ?: InAppController(
                    RemoteRepository(ApiHandler(0)),
                    LocalRepository(context, config),
                    config
                )
                InAppModule.controller = instance
                instance
            }
            controller.repository.cacheUserAttribute(attribute)
            return
        }
        val config = SdkConfig.getConfig()
        val controller = InAppModule.controller ?: synchronized(InAppModule::class.java) {
            val instance = InAppModule.controller ?: InAppController(
                RemoteRepository(ApiHandler(0)),
                LocalRepository(context, config),
                config
            )
            InAppModule.controller = instance
            instance
        }
        controller.repository.cacheAttribute(attribute)
    }

    /**
     * The integer codes the constructors store in taskType and every when block switches on.
     */
    private companion object {
        const val EXECUTE_TYPE_TRACK_ATTRIBUTE = 0
        const val EXECUTE_TYPE_ADD_DEVICE = 1
        const val EXECUTE_TYPE_TRACK_USER_ATTRIBUTE = 2
        const val EXECUTE_TYPE_MOE_PUSH_WORKER = 3
        const val EXECUTE_TYPE_RTT_SYNC = 4
    }
}
