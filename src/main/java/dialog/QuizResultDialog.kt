/*
 * Shows a quiz outcome dialog chosen by resultType. 0 shows the score as a progress ring and
 * percentage with share icons. 1 shows an error message with a close button. Any other value only
 * makes the empty dialog non-cancelable. Everything is built and shown in the constructor, and no
 * type can be cancelled by outside taps or back. Share icon taps go to ActivitySubcomponent built
 * with this dialog and an index from 0 to 2. onStart widens the window to 80% of screen width.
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

import app.binding.ImageSection as SocialView

import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.quameno.R

import androidx.viewbinding.ViewBindings as t0_2

/**
 * The listener is told only when score is negative. Closing with the done or cross button does not
 * notify it.
 */
class QuizResultDialog(
        private val activity: Activity?,
        private val score: Int,
        val listener: ResultListener? = null,
        private val resultType: Int,
        private val message: String? = ""
) : BaseDialog(activity) {

    init {
        if (resultType == 0) {
            val root = LayoutInflater.from(activity).inflate(R.layout.dialog_quiz_success, null, false)
            requireChild<CardView>(root, R.id.dialogCv)
            val doneBtn = requireChild<Button>(root, R.id.doneBtn)
            val quizResultPb = requireChild<CircularProgressBar>(root, R.id.quizResultPb)
            val quizResultTv = requireChild<TextView>(root, R.id.quizResultTv)
            val resultTxt = requireChild<TextView>(root, R.id.result_txt)
            val socialView = SocialView.bind(requireChild<View>(root, R.id.socialViewCl))
            setContentView(root as ConstraintLayout)

            // The percentage is score divided by 1.5, shown as a Double. For example, 90 gives
            // progress 60 and the text "60.0%", while 10 gives "6.666666666666667%".
            if (score > 0) {

                quizResultPb.progress = score / 1.5F

                quizResultTv.text = "${score / 1.5}%"
                resultTxt.text = "आपके $score अंक जीते हैं"

            } else if (score == 0) {

                // Zero shows an empty ring and "0%", with the same points text as the positive
                // case.
                quizResultPb.progress = 0F
                quizResultTv.text = "0%"
                resultTxt.text = "आपके $score अंक जीते हैं"

            } else {

                // A negative score dismisses a dialog never shown and then notifies the listener.
                // The guard below then skips show(), though the views are still configured.
                dismiss()
                listener?.onDismissed()

            }

            if (score >= 0 && activity != null && !activity.isFinishing && !isShowing) show()

            // Hides the social layout and the first icon, leaving the second to fourth icons
            // visible.
            socialView.socialLayout.visibility = View.GONE
            socialView.imageFirst.visibility = View.GONE
            socialView.imageSecond.visibility = View.VISIBLE
            socialView.imageThird.visibility = View.VISIBLE
            socialView.imageFourth.visibility = View.VISIBLE

            // Indices map imageSecond to 0, imageThird to 1 and imageFourth to 2.
            socialView.imageFourth.setOnClickListener(ActivitySubcomponent(this, 2))
            socialView.imageThird.setOnClickListener(ActivitySubcomponent(this, 1))
            socialView.imageSecond.setOnClickListener(ActivitySubcomponent(this, 0))

            doneBtn.setOnClickListener {
                dismiss()
            }

            setCanceledOnTouchOutside(false)
            setCancelable(false)
        } else if (resultType == 1) {

            val root = LayoutInflater.from(activity).inflate(R.layout.dialog_quiz_error, null, false)
            val crossBtn = requireChild<ImageView>(root, R.id.crossBtn)
            requireChild<CardView>(root, R.id.dialogCv)
            val quizErrorTv = requireChild<TextView>(root, R.id.quizErrorTv)
            setContentView(root as ConstraintLayout)

            // Because message defaults to an empty string, the fallback text appears only when
            // null is passed explicitly.
            quizErrorTv.text = message ?: activity?.resources?.getString(R.string.something_went_wrong)
            if (activity != null && !activity.isFinishing && !isShowing) show()
            crossBtn.setOnClickListener {
                dismiss()
            }

            setCanceledOnTouchOutside(false)
            setCancelable(false)
        } else {
            // No content view is set here, and show() is never called.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    // Finds a child of the inflated layout, failing with the resource name of a missing view
    private fun <T : View> requireChild(root: View, id: Int): T =
            t0_2.findChildViewById(root, id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    interface ResultListener {
        fun onDismissed()
    }

    override fun onStart() {
        super.onStart()
        // Same sizing as the other dialogs: 80% of the system display width, applied only when a
        // window exists.
        if (window != null) {
            val layoutParams = window!!.attributes
            layoutParams.width = (Resources.getSystem().displayMetrics.widthPixels * 0.80f).toInt()
            window?.attributes = layoutParams
        }
    }
}
