/*
 * Holds a MainLayoutBinding as a RecyclerView row with no bind logic; DEFAULT_INDEX is zero.
 */
package app.sections

import androidx.recyclerview.widget.RecyclerView
import app.binding.MainLayoutBinding

class EmptyViewHolder(val binding: MainLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
