package launch

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.navigation.findNavController
import app.network.BackendSettings
import backend.StandInBackend
import com.quameno.R
import com.quameno.framework.presentation.onbording.SplashScreen
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Starts the app under Robolectric as Android would: the Application (QuameNoApplication, made by
 * Robolectric from the manifest), then the launcher activity, against the stand-in backend. It
 * follows each screen the app starts, taps Skip on the onboarding, and prints every screen reached.
 * Not a test (surefire skips the name); run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val backend = StandInBackend().start()
        System.setProperty(BackendSettings.PROPERTY, backend.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}, backend at ${backend.baseUrl}")
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(manager).setTasks(listOf(ActivityManager.RunningTaskInfo().apply { numActivities = 1 }))
        try {
            var screen: Activity = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
            while (true) {
                println("Screen: ${describe(screen)}")
                shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
                if (screen !is NavigationActivity) screen.findViewById<TextView>(R.id.skip_button)?.performClick()
                val next = shadowOf(screen).nextStartedActivity ?: break
                val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                screen = Robolectric.buildActivity(type, next).setup().get()
            }
        } finally {
            backend.stop()
        }
    }

    private fun describe(screen: Activity): String = when (screen) {
        is NavigationActivity -> "NavigationActivity, destination " +
            screen.findNavController(R.id.nav_host_fragment).currentDestination?.label
        else -> screen.javaClass.simpleName
    }
}
