/*
 * Binds a link row by loading the entity's url image into the secondary icon. Footer clicks go to
 * a ClickActionListener built from the entity and this holder. The LinkListener declares the
 * link-click callback, and this holder only stores it for others to read.
 */
package app.sections

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.MediaHelper
import app.onboarding.ClickActionListener
import app.binding.OptionsBinding
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity

class LinkViewHolder(
    val binding: OptionsBinding,
    @JvmField val listener: LinkListener
) : RecyclerView.ViewHolder(binding.getRoot()) {

    fun bind(entity: SectionListNetworkEntity) {
        (binding.footer as ConstraintLayout).setOnClickListener(ClickActionListener(entity, this))
        MediaHelper.loadImage(itemView.context, entity.url?.url, binding.secondaryIcon as ImageView)
    }

    interface LinkListener {
        fun onLinkClick(title: String, url: String, type: String)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // The first row's position, as ClickActionListener reads it.
        const val VIEW_TYPE = DEFAULT_INDEX
    }

}
