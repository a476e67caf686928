// Stand-in for MoEngage RTT's device-trigger campaign: its ids, show stats and expiry.
package model

class Campaign(val campaignId: String, var id: Long, var showStats: ShowStats, var expiryTime: Long) {
    class ShowStats(val lastShowTime: Long, val showCount: Long)
}
