// Stand-in for MoEngage PushAmp's sync request: the common request part, the last sync time and
// whether an app open asked for it.
package request

import com.moengage.core.BaseRequest

class SyncRequest(val params: BaseRequest, val lastSyncTime: Long, val fromAppOpen: Boolean)
