package dialog

import android.widget.TextView
import android.view.View
import app.common.ShareHelper
import com.quameno.R

/**
 * A share icon of QuizResultDialog: 0 WhatsApp, 1 Facebook, 2 Twitter; the dialog's result line is
 * the text shared.
 */
class ActivitySubcomponent(private val dialog: QuizResultDialog, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = dialog.ownerActivity ?: return
        val text = dialog.findViewById<TextView>(R.id.result_txt)?.text?.toString() ?: ""
        when (index) {
            0 -> ShareHelper.shareTextOnWhatsApp(activity, text)
            1 -> ShareHelper.shareMessenger(activity, text)
            else -> ShareHelper.shareTextFallback(activity, text)
        }
    }
}
