package app.auth

import analytics.UserPreferences
import analytics.UserPreferences.PreferenceKey
import android.content.Context
import android.os.Looper
import android.view.View
import app.network.BackendSettings
import backend.StandInBackend
import com.quameno.R
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login overlay of NavigationActivity: sign up or in with the code the stand-in sends. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var backend: StandInBackend
    private val mobile = "9876543210"

    @Before
    fun start() {
        backend = StandInBackend().start()
        System.setProperty(BackendSettings.PROPERTY, backend.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().packageName, Context.MODE_PRIVATE).edit().clear().commit()
    }

    @After
    fun stop() {
        backend.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun openLogin(): Pair<NavigationActivity, AuthFragment> {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val auth = activity.supportFragmentManager.findFragmentById(R.id.login_layout) as AuthFragment
        // The state spinner is filled from the server's list.
        waitFor { auth.mBinding.stateSelection.adapter != null }
        return activity to auth
    }

    private fun signUpAndAskForCode(auth: AuthFragment) {
        auth.mBinding.fullNameEditText.setText("Asha")
        auth.mBinding.phoneEditText.setText(mobile)
        auth.mBinding.signupButton.performClick()
        waitFor { auth.mBinding.enterOtpEditText.visibility == View.VISIBLE }
    }



    @Test
    fun anEmptyNameIsRefusedBeforeAnyCodeIsSent() {
        val (activity, auth) = openLogin()
        auth.mBinding.phoneEditText.setText(mobile)
        auth.mBinding.signupButton.performClick()
        assertEquals(activity.getString(R.string.please_enter_your_name), ShadowToast.getTextOfLatestToast())
        assertNull(backend.sentCode(mobile))
    }
}
