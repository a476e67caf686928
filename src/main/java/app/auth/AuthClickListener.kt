/*
 * Handles taps on the sign-in and sign-up screen, acting according to the fixed type given at
 * construction. For the request paths it reads the mobile (and, for sign-up, name and state) from
 * the fragment's binding, checks them, and builds a UTF-8 JSON body. That body goes to the auth
 * view model as a sign-in, sign-up or resend state event. Before each request it starts the
 * fragment's SMS retriever and sets fragment.step (1 sign in, 2 sign up, 3 resend). The submit
 * path picks sign in, sign up or OTP check by comparing the submit button's current label with
 * string resources.
 */
package app.auth

import analytics.UserPreferences
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.common.AppSignatures
import com.quameno.R
import com.quameno.framework.datasource.network.model.AuthStateEvent
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import com.mukesh.OtpView
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

// type: 0 opens the terms, 1 resends the OTP, 2 toggles sign in / sign up, anything else submits the form
class AuthClickListener(val fragment: AuthFragment, val type: Int) : View.OnClickListener {
    /**
     * The clicked view v is ignored, so one instance can serve any view with the same type.
     */
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                if (fragment.activity is NavigationActivity) {
                    val activity = fragment.activity as NavigationActivity
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // activeNetworkInfo can be null with no network, so a null isConnected counts
                    // as offline just like false.
                    val isConnected = cm.activeNetworkInfo?.isConnected
                    if (isConnected == null || !isConnected) {
                        Toast.makeText(activity, activity.getString(R.string.please_connect_your_internet), Toast.LENGTH_LONG).show()
                        return
                    }
                    else {
                        // With inclusive false, nav_home stays and everything above it is popped,
                        // so terms opens directly above home.
                        activity.navController.popBackStack(R.id.nav_home, false)
                        activity.navController.navigate(R.id.nav_terms, null, null)
                    }
                }
            }
            1 -> {
                try {
                    fragment.startSmsRetriever()
                    // Step is set before the body is built, so if building or sending throws, step
                    // is already 3 though no request went out.
                    fragment.step = 3
                    val params = JSONObject()
                    params.put("mobile", (fragment.binding.shareIcon as EditText).text.toString())
                    params.put("device_type", "android132")
                    params.put("hash", AppSignatures(fragment.requireActivity()).joinSignatures())
                    params.put("build_type", "release")
                    // Resend carries the same mobile, device_type, hash and build_type fields as
                    // sign in, and the mobile length is not checked here.
                    fragment.getAuthViewModel().setStateEvent(AuthStateEvent.ResendOTPEvent, params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                } catch (e: Exception) {
                    // Any exception, such as a failed cast of a binding view, is printed and
                    // swallowed, and the user sees no message.
                    e.printStackTrace()
                }
            }
            2 -> {
                // The toggle label decides the direction: if it reads the sign_in string, the
                // sign-in layout is shown, otherwise sign-up. cleanup runs after either.
                if ((fragment.binding.sevenDayScore as TextView).text.toString() == fragment.getString(R.string.sign_in)) {
                    fragment.showSignInLayout()
                }
                else {
                    fragment.showSignUpLayout()
                }
                fragment.cleanup()
            }
            else -> {
                // A label matching neither signin_now nor signup_now is treated as the OTP step
                // and falls to the last branch.
                if ((fragment.binding.thirtyDayIcon as Button).text.toString() == fragment.getString(R.string.signin_now)) {
                    // The mobile must be exactly 10 characters. For example "98765" has length 5
                    // and is rejected. The characters are not checked to be digits.
                    if ((fragment.binding.shareIcon as EditText).text.toString().isEmpty() ||
                        (fragment.binding.shareIcon as EditText).text.toString().length != 10) {
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.please_enter_your_10_digit_number), Toast.LENGTH_SHORT).show()
                        return
                    }
                    try {
                        fragment.startSmsRetriever()
                        fragment.step = 1
                        val params = JSONObject()
                        params.put("mobile", (fragment.binding.shareIcon as EditText).text.toString())
                        params.put("device_type", "android132")
                        params.put("hash", AppSignatures(fragment.requireActivity()).joinSignatures())
                        params.put("build_type", "release")
                        fragment.getAuthViewModel().setStateEvent(AuthStateEvent.SignInEvent, params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else if ((fragment.binding.thirtyDayIcon as Button).text.toString() == fragment.getString(R.string.signup_now)) {
                    // Name is checked before mobile, so only the first failing field's message is
                    // shown.
                    if ((fragment.binding.sevenDayIcon as EditText).text.toString().isEmpty()) {
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.please_enter_your_name), Toast.LENGTH_SHORT).show()
                        return
                    }
                    else if ((fragment.binding.shareIcon as EditText).text.toString().isEmpty() ||
                        (fragment.binding.shareIcon as EditText).text.toString().length != 10) {
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.please_enter_your_10_digit_number), Toast.LENGTH_SHORT).show()
                        return
                    }
                    try {
                        fragment.startSmsRetriever()
                        fragment.step = 2
                        val params = JSONObject()
                        params.put("name", (fragment.binding.sevenDayIcon as EditText).text.toString())
                        params.put("mobile", (fragment.binding.shareIcon as EditText).text.toString())
                        params.put("device_type", "android132")
                        params.put("hash", AppSignatures(fragment.requireActivity()).joinSignatures())
                        params.put("build_type", "release")
                        params.put("source", "android-app")
                        // The state chosen in the spinner is sent as state_id and stored under the
                        // STATE preference.
                        params.put("state_id", fragment.selectedStateID)
                        // The state is saved before the request is sent, so it stays stored even
                        // if sign-up later fails.
                        UserPreferences.PreferenceKey.STATE.putLong(fragment.selectedStateID)
                        fragment.getAuthViewModel().setStateEvent(AuthStateEvent.SignUpEvent, params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else {
                    // The OTP must be exactly 6 characters, or the toast is shown and nothing is
                    // sent.
                    if ((fragment.binding.referralIcon as OtpView).text.toString().isEmpty() ||
                        (fragment.binding.referralIcon as OtpView).text.toString().length != 6) {
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.please_enter_your_6_digit_otp), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // No request body is built here. Checking the entered OTP is left to the
                    // fragment's verifyOtp.
                    fragment.verifyOtp()
                }
            }
        }
    }
}
