package dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * Base of the app's own dialogs: no title bar and a transparent window, so the card in the
 * content layout draws the dialog's shape.
 */
open class BaseDialog(activity: Activity?) : Dialog(activity!!) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
