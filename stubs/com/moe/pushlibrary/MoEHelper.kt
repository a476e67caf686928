// Stand-in for MoEngage's MoEHelper: keeps tracked events and user attributes, sends nothing.
package com.moe.pushlibrary

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.internal.lifecycle.MoELifeCycleObserver

class MoEHelper private constructor(val context: Context) {
    val events = mutableListOf<Pair<String, Properties>>()
    val userAttributes = linkedMapOf<String, Any?>()
    var lifeCycleObserver: MoELifeCycleObserver? = null

    fun trackEvent(name: String, properties: Properties): MoEHelper {
        events.add(name to properties)
        return this
    }

    fun setUserAttribute(name: String, value: Any?): MoEHelper {
        userAttributes[name] = value
        return this
    }

    fun setUniqueId(uniqueId: String): MoEHelper = setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", uniqueId)

    /** The context, under MoEngage's name as the in-app actions read it. */
    @JvmField
    val b: Context = context

    /** setUserAttribute, under MoEngage's name. */
    fun d(name: String, value: Any?): MoEHelper = setUserAttribute(name, value)

    /** trackEvent, under MoEngage's name. */
    fun e(name: String, properties: Properties): MoEHelper = trackEvent(name, properties)

    fun logoutUser() {
        userAttributes.clear()
    }

    companion object {
        private var instance: MoEHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MoEHelper =
            instance ?: MoEHelper(context.applicationContext ?: context).also { instance = it }

        /** getInstance, under MoEngage's name. */
        @JvmStatic
        fun a(context: Context): MoEHelper = getInstance(context)
    }
}
