/*
 * Base for dialog fragments that styles the dialog created by DialogFragment and sizes its window
 * once the fragment starts. onCreate keeps the host activity as context, and onCreateDialog dims
 * what lies behind, clears the window background and ignores outside taps. onStart sets the width,
 * and onDestroyView empties the view cache.
 */
package app.base

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {
    var mContext: Context? = null
    val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = super.onCreateDialog(savedInstanceState)
        if (mDialog.window?.attributes != null) {
            val lp = mDialog.window!!.attributes
            // Assigning replaces all other window flags with FLAG_DIM_BEHIND alone, and that flag
            // is what lets dimAmount darken the content behind the dialog.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.dimAmount = 0.8f
            mDialog.window!!.attributes = lp
            mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        mDialog.setCanceledOnTouchOutside(false)
        return mDialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            // Width comes from the system display metrics, so a 1080-pixel-wide screen yields an
            // 864-pixel-wide dialog.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels

            if (window != null) {
                window.setLayout(
                    (screenWidth * 0.8).toInt(), // 80% width
                    ViewGroup.LayoutParams.WRAP_CONTENT // Adjust height automatically
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun clearViews() {
        viewCache.clear()
    }
}
