// Stand-in for MoEngage in-app's controller: keeps what it is built with; the module's settings
// are off.
package controller

import events.registry.SdkConfig
import policy.RetryPolicy
import prefs.LocalStorage

class InAppController2(val remote: RetryPolicy, val localStorage: LocalStorage, val config: SdkConfig) {
    class Settings(@JvmField val enabled: Boolean)

    fun getSettings(): Settings = Settings(false)
}
