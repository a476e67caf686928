// Stand-in for MoEngage RTT's do-not-disturb window.
package model

class DndTime(val startTime: Long, val endTime: Long)
