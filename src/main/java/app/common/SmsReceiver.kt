/*
 * Passes SMS Retriever results to the Listener given at construction. onReceive filters by action
 * and then by status, and any status code other than success or timeout calls nothing.
 */
package app.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast: on success the first 6-digit number of the message goes to
 * listener.onSmsReceived, on timeout listener.onTimeout runs.
 */
class SmsReceiver(private val listener: Listener) : BroadcastReceiver() {

    interface Listener {
        fun onSmsReceived(code: String?)
        fun onTimeout()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        // A missing extra, or one that is not a Status, ends the call here without any callback.
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
                // Only the first run of six digits counts: in "code 1234567" it is "123456". A
                // message with no such run calls no listener at all.
                Regex("\\d{6}").find(message)?.let { listener.onSmsReceived(it.value) }
            }
            CommonStatusCodes.TIMEOUT -> listener.onTimeout()
        }
    }
}
