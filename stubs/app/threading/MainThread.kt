// Stand-in for the session recorder SDK's main-thread holder: a handler on the main looper.
package app.threading

import android.os.Handler
import android.os.Looper

object MainThread {
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
