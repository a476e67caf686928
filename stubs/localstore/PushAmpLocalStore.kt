// Stand-in for MoEngage PushAmp's preference store: the common request part its server sync sends.
package localstore

import com.moengage.core.BaseRequest

class PushAmpLocalStore {
    fun getRequestParams(): BaseRequest = BaseRequest()
}
