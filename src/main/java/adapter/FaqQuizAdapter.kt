/*
 * Shows either collapsible FAQ entries or multiple-choice quiz questions in a RecyclerView, fixed
 * for each instance by the constructor used. The FAQ constructor sets type 0 and an ExpansionState
 * with singleExpand on; onBindViewHolder registers each ExpansionLayout with that state and
 * attaches its shared listener. The quiz constructor sets type 1 and keeps the options map as
 * stateHolder. onCreateViewHolder and onBindViewHolder both branch on type, casting holder, item
 * and state back to the matching classes, so the list contents must fit the constructor.
 * getItemViewType gives each quiz position its own view type.
 */
package adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.florent37.expansionpanel.ExpansionHeader
import com.github.florent37.expansionpanel.ExpansionLayout
import com.quameno.R
import com.quameno.framework.datasource.network.model.FaqData
import com.quameno.framework.datasource.network.model.QuizQuestionNetworkModel
import app.binding.FeedBinding
import app.binding.OptionsBinding
import app.expansion.ExpansionState
import app.sections.BasicSectionHolder
import app.sections.LayoutViewHolder
import androidx.viewbinding.ViewBindings as ViewLookup

class FaqQuizAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only in the constructors, to 0 for FAQ and 1 for quiz, and read by every overridden
     * method to choose its branch.
     */
    val type: Int
    val items: ArrayList<Any>
    /**
     * Holds an ExpansionState for FAQ and the options HashMap for quiz. onBindViewHolder casts it
     * to ExpansionState in the FAQ branch.
     */
    val stateHolder: Any

    //FAQ
    constructor(faqList: ArrayList<FaqData>) : super() {
        type = 0
        // This is an unchecked cast, so items is the caller's own list object rather than a copy.
        // Later changes to faqList show up here once the adapter is notified.
        items = faqList as ArrayList<Any>
        // A single ExpansionState per adapter collects every bound panel, so all FAQ rows share
        // its listener.
        stateHolder = ExpansionState().apply { singleExpand = true }
    }

    //quiz question
    constructor(questionList: ArrayList<Any>, options: HashMap<*, *>) : super() {
        type = 1
        items = questionList
        stateHolder = options
    }


    /**
     * Both branches return items.size, so the row count is simply the list size, and an empty list
     * shows no rows.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> items.size
            else -> items.size
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                // FAQ holders always come from the type 0 branch of onCreateViewHolder, so the
                // LayoutViewHolder cast matches.
                val bindingH = holder as LayoutViewHolder
                val itemH = items[position] as FaqData
                bindingH.binding.heading.text = itemH.heading
                // FROM_HTML_MODE_COMPACT needs API 24 (N), and older devices fall back to the
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    bindingH.binding.body.text =
                        Html.fromHtml(itemH.body, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    bindingH.binding.body.text = Html.fromHtml(itemH.body)
                }
                val temp = bindingH.binding.expansionLayout
                // Every bind expands the row at adapter position 0 and collapses every other row.
                // A panel the user opened is therefore collapsed again whenever its row is
                // rebound, for example after scrolling away and back.
                if (bindingH.adapterPosition == 0) {
                    temp.expand(true)
                } else {
                    temp.collapse(true)
                }

                val stateFinal = stateHolder as ExpansionState

                // Track the panel and attach the shared listener once
                stateFinal.panels.add(temp)
                val expansionListener = stateFinal.listener
                // The contains check stops a recycled layout from gaining the same listener again
                // on each rebind. If ExpansionState has no listener, nothing is attached.
                if (null != expansionListener && !temp.listeners.contains(
                        expansionListener
                    )
                ) temp.listeners.add(expansionListener)
            }
            else -> {
                val bindingS = holder as BasicSectionHolder
                val item = items[position] as QuizQuestionNetworkModel
                (bindingS.binding.secondaryIcon as TextView).text = "Q. ${item.questionText}"
                // The image loads only for a non-null, non-empty questionImage. Any exception
                // thrown while starting the Glide load is caught, so the rest of the row still
                // binds.
                if (item.questionImage.isNullOrEmpty().not()) {
                    try {
                        Glide.with((bindingS.binding.primaryIcon as ImageView).context)
                            .load(item.questionImage)
                            .into(bindingS.binding.primaryIcon as ImageView)
                    } catch (e: Exception) {
                    }
                }
                (bindingS.binding.footer as RadioGroup).removeAllViews()
                // The group was emptied just before, so rebinding rebuilds the options instead of
                // appending a second set. Each RadioButton takes its option's id so it can be
                // compared with item.isSelected; for example, ids 3 and 7 with isSelected 7 check
                // the second button.
                item.questionOptions.forEach {
                    val btn = RadioButton(bindingS.itemView.context)
                    btn.id = it.id
                    btn.text = it.optionValue
                    // The group's check call after the loop selects the same id, which keeps its
                    // checked id consistent. The QuizOptionListener is attached only after that,
                    // so it does not receive the stored selection as a change.
                    if (btn.id == item.isSelected) {
                        btn.isChecked = true
                    }

                    (bindingS.binding.footer as RadioGroup).addView(btn)
                }
                (bindingS.binding.footer as RadioGroup).check(item.isSelected)
                (bindingS.binding.footer as RadioGroup).setOnCheckedChangeListener(QuizOptionListener(item, this))
            }
        }
    }

    /**
     * Quiz rows use their position as the view type. RecyclerView pools holders by view type, so a
     * quiz holder is only rebound to the position it was made for. FAQ rows all share type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            1 -> position
            else -> 0
        }

    }

    /**
     * viewType is not consulted. For quiz rows, each distinct view type still inflates the same
     * item_quiz_question layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Child views are looked up one by one; the first missing id is reported
        when (type) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.view_faq_heading, parent, false)
                // For example, if header, layout and faqBody are found but faqHeading is absent,
                // missingId holds R.id.faqHeading when control reaches the throw.
                var missingId = R.id.expansionHeader
                val header = ViewLookup.findChildViewById(view, R.id.expansionHeader) as ExpansionHeader?
                if (header != null) {
                    missingId = R.id.expansionLayout
                    val layout = ViewLookup.findChildViewById(view, R.id.expansionLayout) as ExpansionLayout?
                    if (layout != null) {
                        missingId = R.id.faqBody
                        val faqBody = ViewLookup.findChildViewById(view, R.id.faqBody) as TextView?
                        if (faqBody != null) {
                            missingId = R.id.faqHeading
                            val faqHeading = ViewLookup.findChildViewById(view, R.id.faqHeading) as TextView?
                            if (faqHeading != null) {
                                missingId = R.id.toggleIcon
                                val toggleIcon =
                                    ViewLookup.findChildViewById(view, R.id.toggleIcon) as AppCompatImageView?
                                if (toggleIcon != null) {
                                    // The FAQ row layout's root must be a LinearLayout. The five
                                    // views go to FeedBinding in the order they were looked up.
                                    val root = view as LinearLayout
                                    val bindingH =
                                        FeedBinding(root, header, layout, faqBody, faqHeading, toggleIcon)
                                    return LayoutViewHolder(bindingH)
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup returned null. getResourceName gives the
                // missing view's package:type/entry name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_quiz_question, parent, false)
                // Three children are required, and the first one missing is the id reported.
                var missingId = R.id.question_image
                val questionImage = ViewLookup.findChildViewById(view, R.id.question_image) as ImageView?
                if (questionImage != null) {
                    missingId = R.id.questionTv
                    val questionTv = ViewLookup.findChildViewById(view, R.id.questionTv) as TextView?
                    if (questionTv != null) {
                        missingId = R.id.quizRg
                        val quizRg = ViewLookup.findChildViewById(view, R.id.quizRg) as RadioGroup?
                        if (quizRg != null) {
                            // The quiz layout's root must be a ConstraintLayout, passed along with
                            // the image, text and radio group to OptionsBinding.
                            val root = view as ConstraintLayout
                            val bindingH = OptionsBinding(root, questionImage, questionTv, quizRg)
                            return BasicSectionHolder(bindingH)
                        }
                    }
                }
                // This runs only if one of the three quiz lookups returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }

    }

}
