/*
 * Holds a MainLayoutBinding as a RecyclerView row, with no logic of its own.
 */
package app.sections

import androidx.recyclerview.widget.RecyclerView
import app.binding.MainLayoutBinding

class ItemViewHolder(val binding: MainLayoutBinding):
    RecyclerView.ViewHolder(binding.root)
