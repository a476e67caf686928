/*
 * Holds a `FeedBinding` so an adapter can reach its views through `binding`.
 */
package app.sections

import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedBinding

class ThumbnailHolder(binding: FeedBinding) : RecyclerView.ViewHolder(binding.root) {
    val binding: FeedBinding = binding
}
