// Stand-in for MoEngage core's tracker: keeps the activity starts and push clicks it is given; sends nothing.
package tracker

import android.app.Activity
import android.content.Context
import org.json.JSONObject

class MoEngageTracker private constructor() {
    val activityStarts = ArrayList<String>()
    val pushClicks = ArrayList<JSONObject>()

    fun trackActivityStart(activity: Activity) {
        activityStarts.add(activity.javaClass.name)
    }

    fun trackPushClick(context: Context, payload: JSONObject) {
        pushClicks.add(payload)
    }

    companion object {
        private val instance = MoEngageTracker()

        @JvmStatic
        fun getInstance(context: Context): MoEngageTracker = instance
    }
}
