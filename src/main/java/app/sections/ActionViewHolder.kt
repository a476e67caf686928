/*
 * Wraps a tabbed-content binding as one RecyclerView row and keeps the SelectListener handed to
 * it.
 */
package app.sections

import androidx.recyclerview.widget.RecyclerView
import app.binding.TabbedContentBinding

class ActionViewHolder(
    val binding: TabbedContentBinding,
    val listener: SelectListener
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
