// Stand-in for MoEngage RTT's trigger controller: no auth session; its settings are off.
package controller

import events.registry.SdkConfig
import mapper.MappingHelper
import session.AuthSession
import source.DataSource

class InAppController(val mapping: MappingHelper, val dataSource: DataSource, val config: SdkConfig) {
    fun getAuthSession(): AuthSession = object : AuthSession {}

    fun getSettings(): InAppController2.Settings = InAppController2.Settings(false)
}
