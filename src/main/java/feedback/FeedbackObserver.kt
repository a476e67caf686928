package feedback

import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import com.quameno.R
import com.quameno.framework.presentation.ui.feedback.FeedbackActivity

/**
 * kind 0 watches the failed flag: true (an empty message) marks the message field and says so;
 * kind 1 watches the title text (the server's error message) and shows it when not empty.
 */
class FeedbackObserver(private val activity: FeedbackActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (kind == 0) {
            val message = if (value == true) activity.getString(R.string.feedback_empty_message) else null
            activity.findViewById<TextInputLayout>(R.id.til_suggestion).error = message
            if (message != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        } else if (value is String && value.isNotEmpty()) {
            Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
        }
    }
}
