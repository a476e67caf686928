// Stand-in for MoEngage RTT's campaign controller: counts the syncs it is asked for; fetches nothing.
package rttcontroller

import engine.RttEngine
import events.registry.SdkConfig
import rttlocal.RttLocalRepository
import rttremote.RttRemoteRepository
import support.SyncHelper

class RttController(val remote: RttRemoteRepository, val local: RttLocalRepository, val syncHelper: SyncHelper, val config: SdkConfig) : RttEngine() {
    var syncs = 0

    override fun runCampaignSync() {
        syncs++
    }
}
