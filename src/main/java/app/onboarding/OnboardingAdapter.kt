/*
 * Shows a fixed list of onboarding pages in a RecyclerView. Each holder inflates
 * layout_container_onboarding and caches its image and description views, and binding copies the
 * drawable and text of the item at that position. The list is never changed here, so the item
 * count is always its size.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quameno.R

class OnboardingAdapter(
    private val items: List<OnboardingItem>
) : RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder>(){

    /**
     * Looks the item up by position alone, so position must be below items.size, which
     * getItemCount gives RecyclerView as its bound.
     */
    override fun onBindViewHolder(holder: OnboardingViewHolder,position: Int){
        val onboardingItem = items[position]
        holder.image.setImageResource(onboardingItem.image)
        holder.text.setText(onboardingItem.text)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): OnboardingViewHolder = OnboardingViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_container_onboarding,parent,false)
    )

    inner class OnboardingViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val image : ImageView = view.findViewById(R.id.center_image)
        val text : TextView = view.findViewById(R.id.description)
    }
}
