// Stand-in for MoEngage RTT's engine: the controller kept in RttControllerHolder, which runs the
// campaign sync.
package engine

open class RttEngine {
    open fun runCampaignSync() {
    }
}
