/*
 * Holds an ImageSection binding as one RecyclerView row, with no bind logic.
 */
package app.sections

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageSection

class BannerViewHolder(val binding: ImageSection) : RecyclerView.ViewHolder(binding.root)
