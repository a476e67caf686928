package adapter

import android.widget.RadioGroup
import com.quameno.framework.datasource.network.model.QuizQuestionNetworkModel

/**
 * Keeps a question's chosen option: on the question itself (so a rebind checks it again) and in
 * the adapter's options map, question id to option id, which the quiz screen submits.
 */
class QuizOptionListener(
    private val item: QuizQuestionNetworkModel,
    private val adapter: FaqQuizAdapter
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        item.isSelected = checkedId
        @Suppress("UNCHECKED_CAST")
        val options = adapter.stateHolder as HashMap<String, String>
        options[item.questionId.toString()] = checkedId.toString()
    }
}
