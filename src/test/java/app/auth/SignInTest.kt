/*
 * Drives the login overlay of NavigationActivity and QuizActivity against a StandInBackend:
 * sign-up, sign-in from the toolbar and from a quiz, the referral dialog, a wrong code, resending,
 * logout and the empty-name check. Each test gets a new backend and cleared preferences, and
 * BackendSettings is pointed at the backend through its system property before any screen is
 * built. Codes are read back with backend.sentCode for the test's number. Steps that depend on a
 * server reply wait with waitFor instead of a single looper idle.
 */
package app.auth

import analytics.UserPreferences
import analytics.UserPreferences.PreferenceKey
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.view.View
import app.network.BackendSettings
import app.network.waitFor
import backend.StandInBackend
import com.quameno.R
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import com.quameno.framework.presentation.ui.quiz.QuizActivity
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast

/** The login overlay of NavigationActivity: sign up or in with the code the stand-in sends. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Made in start() for each test, so users and codes from one test are not seen by the next.
     */
    private lateinit var backend: StandInBackend
    /**
     * The one number used for sign-up, registered() and every sentCode lookup.
     */
    private val mobile = "9876543210"

    @Before
    fun start() {
        backend = StandInBackend().start()
        // Set before any activity is built so the app's requests reach this backend;
        // BackendSettings reads this property for its base URL.
        System.setProperty(BackendSettings.PROPERTY, backend.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        // Clears the preferences file named after the package, so values written there by an
        // earlier test are gone.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().clear().commit()
        // An installed app always has a signer (AppSignatures hashes it); Robolectric's package has none.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            Shadow.newInstanceOf(SigningInfo::class.java).also { shadowOf(it).setSignatures(arrayOf(Signature("0a0b"))) }
    }

    @After
    fun stop() {
        // Open screens are paused before the backend stops.
        app.network.pauseOpenScreens()
        backend.stop()
    }

    private fun openLogin(): Pair<NavigationActivity, AuthFragment> {
        // setup() runs create, start and resume; idling the main looper then runs posted work so
        // the login fragment is in place.
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The overlay's AuthFragment lives in the login_layout container.
        val auth = activity.supportFragmentManager.findFragmentById(R.id.login_layout) as AuthFragment
        // The state spinner is filled from the server's list.
        waitFor { auth.mBinding.stateSelection.adapter != null }
        return activity to auth
    }

    /**
     * Fills name, number and spinner position 1, presses sign up and waits for the code field to
     * show. Position 1 is saved as state 2, which the first test checks.
     */
    private fun signUpAndAskForCode(auth: AuthFragment) {
        auth.mBinding.fullNameEditText.setText("Asha")
        auth.mBinding.phoneEditText.setText(mobile)
        auth.mBinding.stateSelection.setSelection(1)
        auth.mBinding.signupButton.performClick()
        waitFor { auth.mBinding.enterOtpEditText.visibility == View.VISIBLE }
    }

    /**
     * The same button submits the code once the code field is shown; a null code leaves the field
     * empty.
     */
    private fun enterCode(auth: AuthFragment, code: String?) {
        auth.mBinding.enterOtpEditText.setText(code)
        auth.mBinding.signupButton.performClick()
    }

    /** Signs up on the screen and returns NavigationActivity as it opens again, logged in. */
    private fun loggedIn(): NavigationActivity {
        val (activity, auth) = openLogin()
        signUpAndAskForCode(auth)
        enterCode(auth, backend.sentCode(mobile))
        // The login flag turns true only after the code is accepted, so it marks the end of the
        // flow.
        waitFor { PreferenceKey.IS_LOGGEDIN.getBoolean() }
        // After login the activity finishes; the intent it started builds the next
        // NavigationActivity, which is the logged-in screen returned.
        val next = shadowOf(activity).nextStartedActivity
        assertTrue(activity.isFinishing)
        return Robolectric.buildActivity(NavigationActivity::class.java, next).setup().get()
    }

    @Test
    fun signingUpWithNameNumberAndStateThenTheSentCodeLogsIn() {
        val activity = loggedIn()
        // A token is stored, the overlay is hidden, and spinner position 1 was saved as state 2.
        assertFalse(PreferenceKey.TOKEN.getString().isNullOrEmpty())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.login_layout).visibility)
        assertEquals(2L, PreferenceKey.STATE.getLong())
    }

    private fun registered() {
        // Creates the user straight over HTTP, without the screens, so sign-in tests start with an
        // existing account in state 1.
        val signUp = java.net.URL(backend.baseUrl + "api/v1/user").openConnection() as java.net.HttpURLConnection
        // Setting doOutput makes HttpURLConnection send a POST with the JSON body below.
        signUp.doOutput = true
        signUp.outputStream.write("""{"name":"Asha","mobile":"$mobile","state_id":"1"}""".toByteArray())
        // Reading responseCode sends the request; 200 means the account exists before any screen
        // opens.
        assertEquals(200, signUp.responseCode)
    }

    /**
     * Enters only the number, then the code the backend recorded for it, and waits for the login
     * flag.
     */
    private fun signInWithCode(auth: AuthFragment) {
        auth.mBinding.phoneEditText.setText(mobile)
        auth.mBinding.signupButton.performClick()
        waitFor { auth.mBinding.enterOtpEditText.visibility == View.VISIBLE }
        enterCode(auth, backend.sentCode(mobile))
        waitFor { PreferenceKey.IS_LOGGEDIN.getBoolean() }
    }

    @Test
    fun anExistingUserSignsInFromTheToolbarsSignInLink() {
        registered()
        val (activity, _) = openLogin()
        activity.findViewById<View>(R.id.signinText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is looked up again after the link is clicked and the looper idles, so the
        // checks use whatever fragment now fills the container.
        val auth = activity.supportFragmentManager.findFragmentById(R.id.login_layout) as AuthFragment
        assertEquals(activity.getString(R.string.signin_now), auth.mBinding.signupButton.text.toString())
        signInWithCode(auth)
    }

    @Test
    fun signingInFromAQuizClosesTheDialogAndStartsTheQuiz() {
        registered()
        // Quiz "1" is opened through the extra_quiz_id extra; pressing start while logged out adds
        // an AuthFragment to the quiz screen.
        val start = Intent(RuntimeEnvironment.getApplication(), QuizActivity::class.java).putExtra("extra_quiz_id", "1")
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, start).setup().get()
        quiz.findViewById<View>(R.id.startQuizBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless exactly one AuthFragment was added.
        val auth = quiz.supportFragmentManager.fragments.filterIsInstance<AuthFragment>().single()
        signInWithCode(auth)
        // After login the quiz loads its questions and the login fragment is no longer added.
        waitFor { quiz.questionList.isNotEmpty() }
        assertFalse(auth.isAdded)
    }

    @Test
    fun aReferredVisitorIsOfferedSignUpInADialogOnHome() {
        // Set before the activity is built, so home finds the referral flag when it first draws.
        PreferenceKey.IS_FROM_REFERRAL_CODE.putBoolean(true)
        val (activity, _) = openLogin()
        // Home is the primary navigation fragment of nav_host_fragment's child manager; the
        // sign-up dialog is among home's own child fragments.
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val auth = home.childFragmentManager.fragments.filterIsInstance<AuthFragment>().single()
        assertTrue(auth.dialog!!.isShowing)
        assertEquals(activity.getString(R.string.signup_now), auth.mBinding.signupButton.text.toString())
    }

    @Test
    fun aWrongCodeShowsTheServersMessage() {
        val (_, auth) = openLogin()
        signUpAndAskForCode(auth)
        // The backend answers this code with a message that errorText shows, and the login flag
        // stays false.
        enterCode(auth, "000000")
        waitFor { auth.mBinding.errorText.visibility == View.VISIBLE }
        assertEquals("The code is not right", auth.mBinding.errorText.text.toString())
        assertFalse(PreferenceKey.IS_LOGGEDIN.getBoolean())
    }

    @Test
    fun afterTheCountdownANewCodeCanBeSent() {
        val (_, auth) = openLogin()
        signUpAndAskForCode(auth)
        val first = backend.sentCode(mobile)
        // The resend link stays hidden while the countdown runs.
        assertEquals(View.GONE, auth.mBinding.resendCode.visibility)
        // Advancing the paused main looper's clock by 31 seconds ends the countdown and shows the
        // link.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31))
        assertEquals(View.VISIBLE, auth.mBinding.resendCode.visibility)
        auth.mBinding.resendCode.performClick()
        // A new recorded code for the number shows that a second code was sent.
        waitFor { backend.sentCode(mobile) != first }
    }

    @Test
    fun loggingOutFromTheDrawerClearsTheSession() {
        val activity = loggedIn()
        // Calls the drawer handler directly; logout first asks in a dialog, confirmed with its
        // positive button.
        activity.onNavigationItemSelected(activity.mBinding.navView.menu.findItem(R.id.nav_logout))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.positiveDialogBtn).performClick()
        waitFor { !PreferenceKey.IS_LOGGEDIN.getBoolean() }
        // The token is cleared as well as the login flag.
        assertTrue(PreferenceKey.TOKEN.getString().isNullOrEmpty())
    }

    @Test
    fun anEmptyNameIsRefusedBeforeAnyCodeIsSent() {
        val (activity, auth) = openLogin()
        auth.mBinding.phoneEditText.setText(mobile)
        // With no name the check fails before any request, so a toast names the problem and the
        // backend records no code.
        auth.mBinding.signupButton.performClick()
        assertEquals(activity.getString(R.string.please_enter_your_name), ShadowToast.getTextOfLatestToast())
        assertNull(backend.sentCode(mobile))
    }
}
