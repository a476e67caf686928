// Stand-ins for the session recorder SDK's file-name index parser and connectivity listener.
package app.core

class SessionFileParser {
    companion object {
        // A record file is named by its index, for example "3" or "3.jpg"; other names give null.
        @JvmStatic
        fun parseIndex(parser: SessionFileParser?, name: String): Int? = name.substringBefore('.').toIntOrNull()
    }
}

open class ConnectivityListener {
    open fun onChange() {}

    companion object {
        @JvmStatic
        fun notifyChange(listener: ConnectivityListener) = listener.onChange()
    }
}
