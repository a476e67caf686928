/*
 * Holds process-wide in-app objects in a singleton, creating InAppController2 lazily on the first
 * request and returning the same one afterwards. The other fields are nullable vars that this
 * object never assigns.
 */
package inapp.sdk

import android.content.Context
import prefs.LocalStorage
import common.AppDatabase
import controller.InAppController
import controller.InAppController2
import events.registry.SdkConfig
import policy.ChannelResultType
import policy.RetryPolicy
import sharedprefs.SharedPrefsManager

object InAppModule {

    @JvmField
    var inAppController: InAppController2? = null
    var controller: InAppController? = null
    var database: AppDatabase? = null
    var preferences: AppDatabase? = null
    var sharedPrefs: SharedPrefsManager? = null
    var workerFactory: SharedPrefsManager? = null

    fun getInAppController(context: Context, config: SdkConfig): InAppController2 {
        // The check is repeated under the lock so callers that waited reuse the first controller.
        // Once it exists, the context and config passed by later calls are ignored.
        if (inAppController == null) {
            synchronized(InAppModule::class.java) {
                if (inAppController == null) {
                    inAppController =
                        InAppController2(
                            RetryPolicy(ChannelResultType()),
                            LocalStorage(context, config),
                            config
                        )
                }
            }
        }
        return inAppController!!
    }

}
