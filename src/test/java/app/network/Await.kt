package app.network

import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [data] holds a value [done] accepts (10 s at most); gives its value then. */
fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T? {
    val end = System.currentTimeMillis() + 10_000
    while (!done(data.value) && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return data.value
}

/** Runs the main looper until [read] gives a value (6 s at most). */
fun <T> await(read: () -> T?): T {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no result")
}

/** Runs the main looper until [done] holds (10 s at most); fails if it never does. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(done())
}

/** The first fragment of [type] held by [manager] or by a fragment's child manager below it. */
fun <T> find(manager: FragmentManager, type: Class<T>): T? = manager.fragments.firstNotNullOfOrNull {
    if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type)
}
