/*
 * Shows quiz results as cards in a RecyclerView. onCreateViewHolder inflates quiz_card_item into a
 * plain holder, and onBindViewHolder takes the binding for that view and fills it from the result
 * at the same position. It sets the title, the question count, the points and two banner images,
 * and gives the action button a listener that holds the adapter and the item. getItemCount and
 * onBindViewHolder both read the public results list, and reassigning it does not notify the
 * adapter.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quameno.R
import com.quameno.framework.datasource.network.model.quiz.Result
import app.common.ImageTransform
import app.common.MediaHelper
import app.network.BackendSettings
import app.binding.BaseScreenBinding
import app.onboarding.ClickActionListener

class QuizAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until a caller assigns results.
     */
    var results: List<Result> = ArrayList()

    class QuizViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as QuizViewHolder
        val binding = DataBindingUtil.bind<BaseScreenBinding>(viewHolder.itemView)
        val item = results[position]
        binding?.titleView?.text = item.name
        // Renders as two lines; 12 questions gives "12\nQuestion".
        binding?.subtitleView?.text = item.total_questions.toString()+"\nQuestion"

        MediaHelper.loadImageWithFallback(
            binding?.leftImage?.context,item.quiz_banner.url,
            binding?.leftImage
        )
        val rightContext = binding?.rightImage?.context
        val bannerUrl = item.quiz_banner.url
        // Falls back to a default banner when the quiz has none
        val imageUrl = if (bannerUrl.isNullOrBlank()) BackendSettings.rebase("https://cdn.example/quiz-detail-banner-1.png") else bannerUrl
        // The right image gets ImageTransform and shows placeholder_bg both while loading and on
        // error; the !! here throws if the binding or rightImage is missing.
        val requestBuilder = Glide.with(rightContext!!).load(imageUrl)
        requestBuilder.transform(ImageTransform(rightContext))
        requestBuilder.placeholder(R.drawable.placeholder_bg)
        requestBuilder.error(R.drawable.placeholder_bg)
        requestBuilder.into(binding!!.rightImage)
        binding?.actionButton?.setOnClickListener(ClickActionListener(this@QuizAdapter,item))
        // A null score shows "N/A\nPoints"; a score of 40 shows "40\nPoints".
        if (item.score==null){
            binding?.pointsView?.text = "N/A"+"\nPoints"
        }else{
        binding?.pointsView?.text = item.score.toString()+"\nPoints"
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        val cardItem = LayoutInflater.from(parent.context).inflate(R.layout.quiz_card_item,parent,false)
        return QuizViewHolder(cardItem)
    }



}
