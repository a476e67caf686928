// Stand-in for MoEngage RTT's device-trigger table columns.
package entity

object RttEntity {
    @JvmField
    val PROJECTION = arrayOf(
        "_id", "campaign_id", "event_name", "status", "priority", "last_updated_time",
        "expiry_time", "last_show_time", "show_count"
    )
}
