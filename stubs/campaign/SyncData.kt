// Stand-in for MoEngage RTT's synced data: the least delay between campaigns, the do-not-disturb
// window and the campaigns.
package campaign

import model.Campaign
import model.DndTime

class SyncData(val minimumDelay: Long, val dndTime: DndTime?, val campaigns: List<Campaign>)
