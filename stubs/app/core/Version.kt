// Stand-in for the session recorder SDK's version number (major.minor.patch), as its storage names its format version.
package app.core

data class Version(val major: Int, val minor: Int, val patch: Int) {
    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        /** Reads "major.minor.patch"; missing parts are 0. */
        @JvmStatic
        fun valueOf(text: String): Version {
            val parts = text.split('.').map { it.trim().toInt() }
            return Version(parts.getOrElse(0) { 0 }, parts.getOrElse(1) { 0 }, parts.getOrElse(2) { 0 })
        }
    }
}
