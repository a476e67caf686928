/*
 * Runs phone-number sign-in and sign-up with a one-time code inside a fragment. onViewCreated
 * picks the sign-in or sign-up layout from the arguments, asks the view model for the state list,
 * and attaches click listeners and observers that each receive this fragment. An SMS retriever
 * task can be started; when the receiver gets a code it fills the OTP field and calls verifyOtp,
 * which sends a JSON body to the view model and then calls cleanup. saveUserSession stores the
 * returned auth data and sets isLoggedIn, which onDestroy checks to decide whether PREF_FEEDBACK
 * is cleared.
 */
package app.auth

import analytics.UserPreferences
import analytics.UserPreferences.PreferenceKey
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.bridge.ReceiverAction
import app.bridge.SwitchedAction
import app.common.Analytics
import app.common.SmsReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.quameno.QuameNoApplication
import com.quameno.R
import com.quameno.business.domain.model.AuthData
import com.quameno.databinding.ActivityLoginSignupBinding
import com.quameno.framework.datasource.network.model.AuthStateEvent
import com.quameno.framework.presentation.ui.authentication.AuthViewModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AuthFragment : HiltFragment() {

    /**
     * Assigned in onCreateView; reading it or binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding : ActivityLoginSignupBinding
    val binding get() = mBinding

    var listener: Callback? = null
    /**
     * Starts at INITIAL_STEP (0); verifyOtp moves it to 4.
     */
    var step = INITIAL_STEP
    var phoneNumber = ""

    companion object {
        const val INITIAL_STEP = 0

        /**
         * Static so code that only holds a fragment reference can hide the progress bar; the
         * fragment's view must already have been created.
         */
        fun hideProgressBar(authFragment: AuthFragment) {
            authFragment.mBinding.progressBar.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Writes token, name, image, logged-in flag and id to preferences first, then pushes user
     * attributes to analytics inside the try block below.
     */
    fun saveUserSession(it: AuthData) {
        isLoggedIn = true
        PreferenceKey.TOKEN.putString(it.auth_token)
        PreferenceKey.NAME.putString(it.name)
        PreferenceKey.PROFILE_IMAGE.putString(it.profile_image)
        PreferenceKey.IS_LOGGEDIN.putBoolean(true)
        PreferenceKey.USER_ID.putString(it.id)

        // Signup state as stored in preferences, 34 when none was stored
        val signedUpState: Long? = if (UserPreferences.preferences!!.contains("STATE")) {
            UserPreferences.preferences!!.getLong("STATE", 34L)
        } else {
            34L
        }
        // An exception from any analytics call ends this block silently, but the preference writes
        // above are already done.
        try {
            // IS_LOGGEDIN was set true a few lines up, so this normally reads back true.
            if (PreferenceKey.IS_LOGGEDIN.getBoolean()) {
                // A null id becomes "", which takes the logging branch, so no unique-id attribute
                // is sent.
                val uniqueId = it.id ?: ""
                if (uniqueId.isBlank()) {
                    android.util.Log.e("MoEHelper", "Core_MoEHelper setUniqueId() : Cannot set null unique id.")
                } else {
                    Analytics.appAnalytics.setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", uniqueId)
                }
                Analytics.appAnalytics.setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", it.name ?: "")
                // Mobile is sent only when non-blank, while the first name is sent even when it is
                // empty.
                val mobile = it.mobile ?: ""
                if (!mobile.isBlank()) {
                    Analytics.appAnalytics.setUserAttribute("USER_ATTRIBUTE_USER_MOBILE", mobile)
                }
                if (signedUpState != null) {
                    Analytics.appAnalytics.setUserAttribute("Signed_Up_State", signedUpState)
                }
            }
        } catch (e: Exception) { }

    }

    /**
     * Set true only by saveUserSession; onDestroy reads it.
     */
    var isLoggedIn = false
    interface Callback {
        fun onOtpReady()
    }

    /**
     * Defaults to 34, the same value saveUserSession falls back to when no STATE preference
     * exists.
     */
    var selectedStateID : Long = 34
    /**
     * Cancelled by both cleanup and onDestroy; the safe call covers the case where no timer was
     * created.
     */
    var resendTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment machinery attaches the returned
        // root itself.
        mBinding = ActivityLoginSignupBinding.bind(layoutInflater.inflate(R.layout.activity_login_signup, container, false))
        QuameNoApplication.setProperty("Page","4")
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        resendTimer?.cancel()
        // If cleanup already unregistered the receiver, Android throws IllegalArgumentException
        // here, which is caught and printed.
        try{ requireActivity().unregisterReceiver(smsReceiver) }
        catch(e: Exception) {
            e.printStackTrace()
        }
        // PREF_FEEDBACK is emptied only when no session was saved during this fragment's life.
        if (!isLoggedIn) {
            PreferenceKey.PREF_FEEDBACK.putString("")
        }
    }

    /**
     * Scoped to this fragment; other code reaches it through getAuthViewModel.
     */
    private val viewModel  by viewModels<AuthViewModel> ()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun show(fm: FragmentManager, tag: String?) {
        super.show(fm, tag)
    }

    /**
     * Exposed as a plain field rather than through a Kotlin getter.
     */
    @JvmField var smsReceiver = SmsReceiver(object : SmsReceiver.Listener {
        override fun onSmsReceived(code: String?) {
            // The field is emptied before the received code is written, and verification starts at
            // once without a button press.
            mBinding.enterOtpEditText.setText(SpannableStringBuilder(""))
            mBinding.enterOtpEditText.setText(SpannableStringBuilder(code))
            verifyOtp()
        }
        override fun onTimeout() { }
    })

    /**
     * Example: phone "9876543210" and OTP "1234" with no stored referral give a body with only the
     * mobile, otp and device_type keys; referred_by is added only when REFERRAL_CODE is non-null
     * and non-empty.
     */
    fun verifyOtp() {
        try {
            step = 4
            val verifyOtpFormData = JSONObject().apply {
                put("mobile", mBinding.phoneEditText.text.toString())
                put("otp", mBinding.enterOtpEditText.text.toString())
                put("device_type", "android132")
                val referredBy = PreferenceKey.REFERRAL_CODE.getString()
                if (!referredBy.isNullOrEmpty())
                    put("referred_by", referredBy)
            }
            val jsonString = verifyOtpFormData.toString()
            // The response arrives through authResult, which onViewCreated observes with
            // AuthResultObserver.
            getAuthViewModel().setStateEvent(AuthStateEvent.VerifyOTPEvent, jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            // Runs as soon as the request is issued, not after it succeeds, so the timer and
            // receiver stop either way.
            cleanup()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both steps share one try block, so a failed unregister is printed and does not propagate.
     */
    fun cleanup() {
        try{
            resendTimer?.cancel()
            requireActivity().unregisterReceiver(smsReceiver)
        }
        catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun getAuthViewModel(): AuthViewModel {
        return viewModel
    }

    /**
     * Hides the OTP, name and state fields. Focus is requested on the phone field and then on
     * flagAndCode, so flagAndCode ends up focused.
     */
    fun showSignInLayout() {
        mBinding.signupText.text = getString(R.string.signin_on_quameno)
        mBinding.authDescription.text = getString(R.string.signin_description)
        mBinding.signupButton.setText(getString(R.string.signin_now))
        mBinding.alreadyHaveAccountText.setText(getString(R.string.new_to_quameno))
        mBinding.signintext.setText(getString(R.string.sign_up))
        mBinding.enterOtpText.visibility = View.GONE
        mBinding.enterOtpEditText.visibility = View.GONE
        mBinding.fullNameText.visibility = View.GONE
        mBinding.fullNameEditText.visibility = View.GONE
        mBinding.stateSelection.visibility = View.GONE
        mBinding.stateText.visibility = View.GONE
        mBinding.phoneText.visibility = View.VISIBLE
        mBinding.phoneEditText.visibility = View.VISIBLE
        mBinding.phoneEditText.requestFocus()
        mBinding.flagAndCode.visibility = View.VISIBLE
        mBinding.flagAndCode.requestFocus()
        mBinding.resendCode.visibility = View.GONE
        mBinding.resendCodeText.visibility = View.GONE
    }

    /**
     * Shows the name and state fields with the phone field and puts focus on the name field.
     */
    fun showSignUpLayout() {
        mBinding.signupText.text = getString(R.string.signup_on_quameno)
        mBinding.authDescription.text = getString(R.string.signup_description)
        mBinding.signupButton.setText(getString(R.string.signup_now))
        mBinding.alreadyHaveAccountText.setText(getString(R.string.already_have_an_account))
        mBinding.signintext.setText(getString(R.string.sign_in))
        mBinding.enterOtpText.visibility = View.GONE
        mBinding.enterOtpEditText.visibility = View.GONE
        mBinding.fullNameText.visibility = View.VISIBLE
        mBinding.fullNameEditText.visibility = View.VISIBLE
        mBinding.fullNameEditText.visibility = View.VISIBLE
        mBinding.stateSelection.visibility = View.VISIBLE
        mBinding.stateText.visibility = View.VISIBLE
        mBinding.fullNameEditText.requestFocus()
        mBinding.phoneText.visibility = View.VISIBLE
        mBinding.phoneEditText.visibility = View.VISIBLE
        mBinding.flagAndCode.visibility = View.VISIBLE
        mBinding.resendCode.visibility = View.GONE
        mBinding.resendCodeText.visibility = View.GONE
    }

    /**
     * The success and failure listeners are separate objects, ReceiverAction bound to this
     * fragment and SwitchedAction.CLEAR_CACHE.
     */
    fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener(ReceiverAction(this))
        task.addOnFailureListener(SwitchedAction.CLEAR_CACHE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page type 1 selects sign-in; any other value, a missing key or no arguments at all
        // selects sign-up.
        arguments?.let { bundle ->
            if (bundle.containsKey("SIGNIN_PAGE_TYPE")) {
                val signInPageType = bundle.getInt("SIGNIN_PAGE_TYPE")
                if (signInPageType == 1)
                    showSignInLayout()
                else
                    showSignUpLayout()
            } else {
                showSignUpLayout()
            }
        } ?: run {
            showSignUpLayout()
        }

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, even
        // though the fragment may live on.
        getAuthViewModel().stateListResult.observe(
            viewLifecycleOwner,
            StateListObserver(this)
        )

        val model = getAuthViewModel()
        // Launched in the view model's scope, so the request is tied to the view model's lifetime
        // rather than the view's.
        model.viewModelScope.launch {
            model.setStateEvent(AuthStateEvent.GetStateListEvent, null)
        }
        // One listener class serves four views, told apart by type: 0 terms, 1 resend code, 2
        // sign-in/up switch text, 3 main button.
        mBinding.signInTnC.setOnClickListener(AuthClickListener(this, type = 0))
        mBinding.resendCode.setOnClickListener(AuthClickListener(this, type = 1))

        mBinding.signintext.setOnClickListener(AuthClickListener(this, type = 2))
        mBinding.signupButton.setOnClickListener(AuthClickListener(this, type = 3))


        // Assigning a new array replaces any filters set in the layout on the name field.
        mBinding.fullNameEditText.filters = arrayOf(LettersOnlyFilter())

        getAuthViewModel().authResult.observe(viewLifecycleOwner, AuthResultObserver(this))
    }
}
