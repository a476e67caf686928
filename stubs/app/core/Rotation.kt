// Stand-in for the session recorder SDK's screen rotations (degrees) and the orientation they map to.
package app.core

enum class Rotation(@JvmField val rotation: Int) { ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270) }

enum class Orientation(@JvmField val index: Int) { PORTRAIT(0), LANDSCAPE(1) }
