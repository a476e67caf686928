// Stand-ins for the session recorder SDK's recorded-session model: screen and window sizes, orientation changes
// with their times, elapsed time, project key and recorded events; and a recorded tap that can be rescaled.
package app.core

class Session(
    @JvmField val orientationEvents: List<OrientationEvent>,
    @JvmField val screenWidth: Int,
    @JvmField val screenHeight: Int,
    @JvmField val windowWidth: Int,
    @JvmField val windowHeight: Int,
    @JvmField val elapsedTime: Long
) {
    @JvmField
    var projectKey: String? = null

    @JvmField
    val anrReports = ArrayList<AnrReport>()

    @JvmField
    val trackedEvents = ArrayList<TrackedEvent>()
}

class OrientationEvent(@JvmField val time: Long, @JvmField val orientation: ScreenOrientation)

interface Tap {
    fun getTimestamp(): Long
    fun onMove(xScale: Double, yScale: Double)
}
