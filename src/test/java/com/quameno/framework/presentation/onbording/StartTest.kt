/*
 * Runs the app's launch path under Robolectric and checks where it leads. Before each test the
 * activity manager reports a single task holding one activity. launchSplash builds and resumes the
 * splash, and startedScreen names the next activity it started, or null. The tests cover an update
 * gate driven by a Realtime Database value, the three-second delay before onboarding, the
 * onboarding pager with its dots, its skip and last next buttons, and a start that is already
 * logged in.
 */
package com.quameno.framework.presentation.onbording

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import analytics.UserPreferences.PreferenceKey
import com.google.firebase.database.FirebaseDatabase
import com.quameno.QuameNoApplication
import com.quameno.R
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * The app started as a user starts it: Android makes QuameNoApplication, then the launcher
 * SplashScreen, which shows the update gate, onboarding or the navigation shell.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The cast fails if the test application Robolectric made is not QuameNoApplication.
     */
    private val app: QuameNoApplication = RuntimeEnvironment.getApplication() as QuameNoApplication

    @Before
    fun oneTask() {
        // Android lists the launcher's own task, holding the splash alone.
        val task = ActivityManager.RunningTaskInfo().apply { numActivities = 1 }
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The shadow returns this task list to the app's queries for running tasks.
        shadowOf(manager).setTasks(listOf(task))
    }

    private fun launchSplash(): SplashScreen = Robolectric.buildActivity(SplashScreen::class.java).setup().get()

    private fun startedScreen(from: android.app.Activity): String? =
        shadowOf(from).nextStartedActivity?.component?.className

    @Test
    fun aPublishedUpdateVersionShowsAnUpdateDialogThatCannotBeDismissed() {
        // Published in the Realtime Database, it reaches the gate as the application starts.
        FirebaseDatabase.getInstance().values["force_update"] = 132L
        // The value is present only while onCreate runs again, then removed, so later reads do not
        // see it.
        app.onCreate()
        FirebaseDatabase.getInstance().values.remove("force_update")
        val splash = launchSplash()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // A back press leaves the dialog showing.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        // Three seconds later nothing has been started, so the gate holds the app on the splash.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertNull(startedScreen(splash))
    }

    @Test
    fun onboardingFollowsAfterThreeSeconds() {
        val posted = android.os.SystemClock.uptimeMillis()
        val splash = launchSplash()
        // Starting the splash runs its animations, which moves the clock on; wait to 2.5 s after it.
        shadowOf(Looper.getMainLooper()).idleFor(posted + 2500 - android.os.SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        assertNull(startedScreen(splash))
        // One more second passes the three-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, startedScreen(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun nextWalksThePagesAndTheDotsFollow() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.onboardingViewPager)
        val dots = main.findViewById<LinearLayout>(R.id.layoutOnboardingIndicators)
        // Four dots for four pages; pressing next three times must each time leave only the
        // current page's dot active.
        assertEquals(4, dots.childCount)
        for (page in 1..3) {
            main.findViewById<Button>(R.id.next_btn).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, pager.currentItem)
            val active = (0 until dots.childCount).filter {
                shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId ==
                    R.drawable.onboarding_indicator_active
            }
            assertEquals(listOf(page), active)
        }
        // Walking the pages must not start another screen.
        assertNull(startedScreen(main))
    }

    @Test
    fun skipAndTheLastNextReachTheNavigationShell() {
        val skipped = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        skipped.findViewById<TextView>(R.id.skip_button).performClick()
        assertEquals(NavigationActivity::class.java.name, startedScreen(skipped))
        assertTrue(skipped.isFinishing)

        val walked = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Jumps to the last page, index 3, without animation, so the next press is the final one.
        walked.findViewById<ViewPager2>(R.id.onboardingViewPager).setCurrentItem(3, false)
        walked.findViewById<Button>(R.id.next_btn).performClick()
        assertEquals(NavigationActivity::class.java.name, startedScreen(walked))
    }

    @Test
    fun aLoggedInUserGoesStraightToTheNavigationShell() {
        // The flag is set before launch, so the splash reads it.
        PreferenceKey.IS_LOGGEDIN.putBoolean(true)
        val splash = launchSplash()
        assertEquals(NavigationActivity::class.java.name, startedScreen(splash))
        assertTrue(splash.isFinishing)
        assertFalse(app.firebaseAnalytics == null)
    }
}
