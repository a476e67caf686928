/*
 * Turns each authentication result pushed to this observer into changes on the AuthFragment's
 * bound views, choosing the branch from the result type, the returned status and the fragment's
 * current step. A Success with status 200 outside step 4 switches the fragment to its verification
 * layout and starts a fresh OtpCountDownTimer. A Success with status 400 or 401 outside step 4
 * shows the message inline. On step 4, any other status saves the session and then leaves the
 * screen. An Error shows its text inline, and Loading clears that text, so the fragment's step
 * must already be set when a result arrives.
 */
package app.auth

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import analytics.UserPreferences
import app.result.Result2
import com.quameno.R
import com.quameno.business.domain.model.AuthData
import com.quameno.framework.presentation.ui.navigation.NavigationActivity

class AuthResultObserver<T>(private val fragment: AuthFragment) : Observer<T>{

    override fun onChanged(t: T) {
        // The cast is unchecked: the type parameter T is never verified, and every emission is
        // treated as a Result2 of AuthData.
        val it = t as Result2<AuthData>
        if (it is Result2.Success<*>) {
            // The progress bar is hidden for every Success before the status is looked at.
            AuthFragment.hideProgressBar(fragment)

            val data = (it as Result2.Success<*>).data as AuthData

            // The toast fires for any non-null message whatever the status, so a 400 message
            // appears both here and inline at fifteenDayTitle.
            data.message?.let {
                Toast.makeText(
                    fragment.context,
                    data.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Example: status 200 on step 3 skips both layout branches but still starts the timer
            // below, while status 500 on step 1 matches no branch and leaves only the toast.
            if (data.status == 200 && fragment.step != 4) {
                if (fragment.step == 1) {
                    fragment.mBinding.sevenDayTitle.text = fragment.getString(R.string.signin_on_quameno)
                    // The description is formatted with the current text of shareIcon, which is
                    // read here before shareIcon is hidden further down.
                    fragment.mBinding.downloadTitle.text =
                        fragment.getString(
                                    R.string.verification_description,
                                    fragment.mBinding.shareIcon.text.toString()
                                )
                    fragment.mBinding.thirtyDayIcon.text = fragment.getString(R.string.verify)
                    fragment.mBinding.downloadScore.text = fragment.getString(R.string.new_to_quameno)
                    fragment.mBinding.sevenDayScore.text = fragment.getString(R.string.sign_up)
                    fragment.mBinding.fifteenDayScore.visibility = View.VISIBLE
                    fragment.mBinding.referralIcon.visibility = View.VISIBLE
                    // Focus moves to referralIcon only after it has been made visible.
                    fragment.mBinding.referralIcon.requestFocus()
                    fragment.mBinding.greetingsTitle.visibility = View.GONE
                    fragment.mBinding.sevenDayIcon.visibility = View.GONE
                    fragment.mBinding.performanceScore.visibility = View.GONE
                    fragment.mBinding.shareIcon.visibility = View.GONE
                    fragment.mBinding.greetingsScore.visibility = View.GONE
                } else if (fragment.step == 2) {
                    // This mirrors step 1 with the sign-up wording, and it also hides
                    // thirtyDayScore, which is the state spinner filled by StateListObserver, as
                    // well as shareScore.
                    fragment.mBinding.sevenDayTitle.text = fragment.getString(R.string.signup_on_quameno)
                    fragment.mBinding.downloadTitle.text =
                        fragment.getString(
                                    R.string.verification_description,
                                    fragment.mBinding.shareIcon.text.toString()
                                )
                    fragment.mBinding.thirtyDayIcon.text = fragment.getString(R.string.verify)
                    fragment.mBinding.downloadScore.text =
                        fragment.getString(R.string.already_have_an_account)
                    fragment.mBinding.sevenDayScore.text = fragment.getString(R.string.sign_in)
                    fragment.mBinding.fifteenDayScore.visibility = View.VISIBLE
                    fragment.mBinding.referralIcon.visibility = View.VISIBLE
                    fragment.mBinding.referralIcon.requestFocus()
                    fragment.mBinding.greetingsTitle.visibility = View.GONE
                    fragment.mBinding.sevenDayIcon.visibility = View.GONE
                    fragment.mBinding.sevenDayIcon.visibility = View.GONE
                    fragment.mBinding.thirtyDayScore.visibility = View.GONE
                    fragment.mBinding.shareScore.visibility = View.GONE
                    fragment.mBinding.performanceScore.visibility = View.GONE
                    fragment.mBinding.shareIcon.visibility = View.GONE
                    fragment.mBinding.greetingsScore.visibility = View.GONE
                }
                // A new 30-second timer is stored on the fragment and started for each qualifying
                // 200, including steps other than 1 and 2.
                fragment.resendTimer = OtpCountDownTimer(fragment)
                fragment.resendTimer!!.start()
            }
            else if ((fragment.step != 4) &&
                ((data.status == 400) ||
                        (data.status == 401))
            ) {
                var message = data.message
                // A null or empty message falls back to a generic string, and the text becomes
                // null if the fragment has no context.
                if (message.isNullOrEmpty())
                    message = fragment.context?.resources?.getString(R.string.something_went_wrong)
                fragment.mBinding.fifteenDayTitle.text = message
                fragment.mBinding.fifteenDayTitle.visibility = View.VISIBLE
            } else if (fragment.step == 4 && (data.status != 400) && (data.status != 401)) {

                (UserPreferences.PreferenceKey.REFERRAL_CODE)
                    .putString("")

                // Reached on step 4 with any status except 400 and 401; the referral code is
                // cleared before the session is saved.
                if (fragment.phoneNumber == "quiz_screen") {
                    // The session is saved in both paths before control leaves this screen.
                    fragment.saveUserSession(data)
                    // If listener is null, the session is still saved but nothing is notified.
                    fragment.listener?.onOtpReady()
                } else {
                    fragment.saveUserSession(data)
                    // finishAffinity closes this activity and those below it in the task, so Back
                    // from NavigationActivity does not return to authentication.
                    fragment.activity?.finishAffinity()
                    fragment.startActivity(
                        Intent(
                            fragment.activity,
                            NavigationActivity::class.java
                        )
                    )
                }
            }
        }
        else if(it is Result2.Error){
            val result = it as Result2.Error
            val message = result.error.message
            val errors = result.error.errors
            // The message takes precedence over errors, and if both are empty nothing is shown
            // inline, though the progress bar is still hidden.
            if(!message.isNullOrEmpty()){
                fragment.mBinding.fifteenDayTitle.text = message
                fragment.mBinding.fifteenDayTitle.visibility = View.VISIBLE
            }else if(!errors.isNullOrEmpty()){
                fragment.mBinding.fifteenDayTitle.text = errors
                fragment.mBinding.fifteenDayTitle.visibility = View.VISIBLE
            }
            AuthFragment.hideProgressBar(fragment)
        }
        else if(it is Result2.Loading){
            // A stale error from an earlier result is cleared before the new request's outcome
            // arrives.
            fragment.mBinding.fifteenDayTitle.text = ""
            fragment.mBinding.fifteenDayTitle.visibility = View.GONE
            fragment.mBinding.shareTitle.visibility = View.VISIBLE
        }
    }

}
