// Stand-ins for the session recorder SDK's recorded-session model: screen and window sizes, orientation changes
// with their times, elapsed time; and a recorded tap that can be rescaled.
package app.core

class Session(
    @JvmField val orientationEvents: List<OrientationEvent>,
    @JvmField val screenWidth: Int,
    @JvmField val screenHeight: Int,
    @JvmField val windowWidth: Int,
    @JvmField val windowHeight: Int,
    @JvmField val elapsedTime: Long
)

class OrientationEvent(@JvmField val time: Long, @JvmField val orientation: ScreenOrientation)

interface Tap {
    fun getTimestamp(): Long
    fun onMove(xScale: Double, yScale: Double)
}
