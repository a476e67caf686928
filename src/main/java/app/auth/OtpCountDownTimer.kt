/*
 * Counts down 30 seconds in one-second ticks, showing the seconds left in referralScore with
 * performanceTitle hidden, and at the end shows the didn't-receive prompt and performanceTitle.
 */
package app.auth

import android.os.CountDownTimer
import android.view.View
import com.quameno.R

class OtpCountDownTimer(val fragment:AuthFragment):CountDownTimer(30000,1000){
    override fun onFinish() {
        fragment.mBinding.referralScore.visibility = View.VISIBLE
        fragment.mBinding.referralScore.text = fragment.getString(R.string.didnt_recieve_otp)
        fragment.mBinding.performanceTitle.visibility = View.VISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 29400 ms left displays as 29.
        fragment.mBinding.referralScore.text = fragment.getString(R.string.resend_otp_counter, "${millisUntilFinished/1000}")
        fragment.mBinding.performanceTitle.visibility = View.GONE
        fragment.mBinding.referralScore.visibility = View.VISIBLE
    }

}
