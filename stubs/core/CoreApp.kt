// Stand-in for FirebaseApp as ProfileObserver's inlined Dynamic Links code reaches it: one default
// app that is always active.
package core

class CoreApp private constructor() {

    /** The real app checks here that it was not deleted; this one never is. */
    fun ensureActive() {}

    companion object {
        private val instance = CoreApp()

        @JvmStatic
        fun getInstance(): CoreApp = instance
    }
}
