/*
 * Uses the binding's rootLayout, cast to LinearLayout, as the row view instead of binding.root.
 */
package app.sections

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedBinding

class LayoutViewHolder(val binding: FeedBinding) : RecyclerView.ViewHolder(binding.rootLayout as LinearLayout)
