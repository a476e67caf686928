/*
 * Builds and at once shows a modal dialog whose layout depends on dialogType.
 * "dialog_confirmation" gets a title, a summary and two buttons, and "dialog_refer_invite" gets a
 * success layout with no buttons. All work runs in the constructor: views are looked up, texts
 * filled, onDialogShown is called just before show(), and confirmation buttons report to
 * ActionListener and then dismiss. Any other dialogType sets no content and never shows, though
 * cancelability is still applied. onStart sizes the window to 80% of screen width.
 */
package dialog

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.quameno.R

import androidx.viewbinding.ViewBindings

/**
 * Activity may be null. When it is null or finishing, the dialog is built but neither shown nor
 * announced through onDialogShown.
 */
class ActionDialog(
        private val activity: Activity?,
        private val dialogType: String,
        private val callback: ActionListener,
        private val title: String,
        private val summary: String,
        cancelable: Boolean
) : BaseDialog(activity) {

    /**
     * Either button closes the dialog after telling the listener.
     */
    interface ActionListener {
        /**
         * Called at most once per dialog, only when show() is about to run.
         */
        fun onDialogShown(dialogType: String)
        fun onPositiveClick(dialogType: String)
        fun onNegativeClick(dialogType: String)
    }

    init {
        when (dialogType) {
            "dialog_confirmation" -> {
                val root = LayoutInflater.from(activity).inflate(R.layout.dialog_confirmation, null, false)
                // Looked up only to check it exists. requireChild throws NullPointerException
                // naming the missing resource.
                requireChild<CardView>(root, R.id.dialogCv)
                val dialogSummary = requireChild<TextView>(root, R.id.dialogSummary)
                val dialogTitle = requireChild<TextView>(root, R.id.dialogTitle)
                val negativeDialogBtn = requireChild<Button>(root, R.id.negativeDialogBtn)
                val positiveDialogBtn = requireChild<Button>(root, R.id.positiveDialogBtn)
                // Assumes the layout's root is a ConstraintLayout; any other root throws
                // ClassCastException here.
                setContentView(root as ConstraintLayout)

                // An empty title or summary leaves that view at the visibility set in its layout.
                if (title.isNotEmpty()) {
                    dialogTitle.visibility = View.VISIBLE
                    dialogTitle.text = title
                }
                if (summary.isNotEmpty()) {
                    dialogSummary.visibility = View.VISIBLE
                    dialogSummary.text = summary
                }
                // The isShowing check keeps onDialogShown from firing for a dialog already on
                // screen.
                if (activity != null && !activity.isFinishing && !isShowing) {
                    callback.onDialogShown(dialogType)
                    show()
                }

                // The callback runs before dismiss(), so the listener acts while the dialog is
                // still open.
                negativeDialogBtn.setOnClickListener {
                    callback.onNegativeClick(dialogType)
                    dismiss()
                }

                positiveDialogBtn.setOnClickListener {
                    callback.onPositiveClick(dialogType)
                    dismiss()
                }
            }
            "dialog_refer_invite" -> {
                val root = LayoutInflater.from(activity).inflate(R.layout.dialog_invite_success, null, false)
                requireChild<CardView>(root, R.id.dialogInviteSuccess)
                requireChild<ImageView>(root, R.id.successIv)
                val successSummary = requireChild<TextView>(root, R.id.successSummary)
                val successTitle = requireChild<TextView>(root, R.id.successTitle)
                setContentView(root as ConstraintLayout)

                // The title is always made visible, but its text stays as set in the layout. The
                // title argument is not applied in this branch.
                successTitle.visibility = View.VISIBLE

                if (summary.isNotEmpty()) {
                    successSummary.visibility = View.VISIBLE
                    successSummary.text = summary
                }
                if (activity != null && !activity.isFinishing && !isShowing) {
                    callback.onDialogShown(dialogType)
                    show()
                }
            }
        }

        // Runs after show(), for every dialogType, including unknown ones.
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
    }

    // Finds a child of the inflated layout, failing with the resource name of a missing view
    private fun <T : View> requireChild(root: View, id: Int): T =
            ViewBindings.findChildViewById(root, id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onStart() {
        super.onStart()
        if (window != null) {
            val layoutParams = window!!.attributes
            // Uses the whole screen's metrics rather than the activity window's. For example, a
            // 1080 px wide screen gives 864 px.
            layoutParams.width = (Resources.getSystem().displayMetrics.widthPixels * 0.80f).toInt()
            window?.attributes = layoutParams
        }
    }
}
