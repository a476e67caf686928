/*
 * Creates Android Handlers bound to a Looper, optionally asynchronous. When the object is first
 * loaded, it tries once to wrap an asynchronous main-looper handler in a HandlerContext and keeps
 * null if that throws. createHandler picks how to build the handler from the API level.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainDispatcherLoader {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Built once on load; stays null if the handler can't be created
        val dispatcher: HandlerDispatcher? = runCatching {
            HandlerContext(
                createHandler(Looper.getMainLooper(), true),
                null,
                false
            )
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // From API 28 the static createAsync factory is found by reflection. Below that, the
            // three-argument constructor is tried with async set to true. Only a missing
            // constructor falls back to a plain synchronous Handler; other reflection errors
            // propagate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java
                    .getDeclaredMethod(
                        "createAsync",
                        Looper::class.java
                    )
                    .invoke(null, looper) as Handler
            } else {
                try {
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType!!
                        )
                        .newInstance(
                            looper,
                            null,
                            true
                        )
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    } 

}
