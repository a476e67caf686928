// Stand-in for MoEngage in-app's manager: holds the in-app listener, shows nothing.
package inappsdk

import listeners.InAppListener

class InAppManager private constructor() {
    @JvmField
    var listener = InAppListener()

    @JvmField
    val logger = inapplogging.InAppLogger()

    companion object {
        private val shared by lazy { InAppManager() }

        @JvmStatic
        fun getInstance(): InAppManager = shared
    }
}
