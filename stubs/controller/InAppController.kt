// Stand-in for MoEngage's core controller as RTT and the attribute tasks use it: the shared attribute
// store; no auth session; its settings are off.
package controller

import events.registry.SdkConfig
import mapper.MappingHelper
import session.AuthSession
import source.DataSource

class InAppController(val mapping: MappingHelper, val dataSource: DataSource, val config: SdkConfig) {
    val repository: AttributeRepository = AttributeRepository.shared

    constructor(remote: remote.RemoteRepository, local: local.LocalRepository, config: SdkConfig) :
        this(MappingHelper(mapper.EntityMapper(0)), DataSource(local.context, config), config)

    fun getCachedAttribute(name: String): model.CachedAttribute? = repository.getCachedAttribute(name)

    /** Device add: nothing is sent, so there is no response. */
    fun initialize(config: SdkConfig): Any? = null

    fun getAuthSession(): AuthSession = object : AuthSession {}

    fun getSettings(): InAppController2.Settings = InAppController2.Settings(false)
}
