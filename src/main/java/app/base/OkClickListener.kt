package app.base

import android.content.DialogInterface

/**
 * The no-internet dialog's "Ok" button: closes the dialog kept by the activity.
 */
class OkClickListener(private val activity: BaseActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.alertDialog?.dismiss()
    }
}
