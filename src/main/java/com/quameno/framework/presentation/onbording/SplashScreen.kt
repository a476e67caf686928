/*
 * Shows the splash screen after first checking a stored force-update value: at or above the
 * threshold, a non-cancelable dialog with an install button is shown and nothing else runs.
 * Otherwise it records the page property and starts the entry animations. It may then finish or
 * jump straight to NavigationActivity, and it schedules a DeferredAction on the main looper after
 * three seconds; onDestroy cancels that action if it is still pending.
 */
package com.quameno.framework.presentation.onbording

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.quameno.QuameNoApplication
import com.quameno.R
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import app.base.BaseActivity
import app.base.UpdateClickListener
import app.bridge.DeferredAction
import analytics.UserPreferences

class SplashScreen : BaseActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    private var handler: Handler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        val forceUpdateSavedVersion =
            UserPreferences.PreferenceKey.FORCE_UPDATE_TOKEN.getLong()

        // A missing preference counts as 0L, so with no saved value the normal splash path runs; a
        // stored 132 or 140 shows the dialog, while 131 does not.
        if ((forceUpdateSavedVersion ?: 0L) >= 132L) {
            //Show Force Update Alert
            val alertBuilder = AlertDialog.Builder(this)
            alertBuilder.setTitle(getString(R.string.app_name))
            // Not cancelable, so back presses and outside taps cannot dismiss the dialog; only the
            // Install Now button acts.
            alertBuilder.setCancelable(false)
            alertBuilder.setMessage("Kindly update to the latest version of Modi11")
            val updateListener = UpdateClickListener(this)
            alertBuilder.setPositiveButton("Install Now", updateListener)

            alertBuilder.create().show()
        } else {
            QuameNoApplication.setProperty("Page","1")
            val top_corner_ellipse2 = findViewById<ImageView>(R.id.ellipse_2)
            val top_corner_ellipse = findViewById<ImageView>(R.id.top_corner_ellipse)
            val top_corner_ellipse3 = findViewById<ImageView>(R.id.ellipse_4)
            val center_image = findViewById<ImageView>(R.id.center_image)
            val text = findViewById<TextView>(R.id.splash_screen_text)
            val anim2 = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom)
            top_corner_ellipse2.startAnimation(anim2)
            val anim = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom_2)
            top_corner_ellipse.startAnimation(anim)
            val anim3 = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom3)
            top_corner_ellipse3.startAnimation(anim3)
            val anim4 = AnimationUtils.loadAnimation(this, R.anim.splash_slide)
            center_image.startAnimation(anim4)
            val anim5 = AnimationUtils.loadAnimation(this, R.anim.blink)
            val anim6 = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top)
            text.startAnimation(anim6)
            center_image.startAnimation(anim5)
            val am = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager

            // Only the first entry of up to 10 running tasks is inspected; if it already holds
            // more than one activity, the splash just closes instead of routing.
            val taskInfo = am.getRunningTasks(10)
            if (taskInfo[0].numActivities > 1) {
                finish()
            } else {
                // With a single activity in the task, a logged-in user goes straight to
                // NavigationActivity, while a logged-out user stays on the splash until the
                // delayed action runs.
                if (UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean()) {
                    startActivity(Intent(this, NavigationActivity::class.java))
                    finish()
                }
            }

            // The delayed action is posted even after finish() above; the handler is kept in a
            // field so onDestroy can cancel it if the activity is destroyed within the 3000 ms.
            handler = Handler(Looper.getMainLooper())

            // Post the Runnable to the Handler with a delay of 3000 milliseconds
            handler?.postDelayed(DeferredAction(this), 3000L)
        }


    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on this handler, so a
        // still-pending DeferredAction does not run after the activity is destroyed.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
