/*
 * Supplies a RecyclerView with three rows, all inflated from one layout, each showing a different
 * tier icon by position. onCreateViewHolder checks that both required child views exist, then
 * wraps them in a TabbedContentBinding and an ActionViewHolder, passing this adapter in as its
 * SelectListener. onBindViewHolder attaches a click listener to the row and loads the icon.
 * Selections reported through onItemSelected go unchanged to the OnVipItemClickListener given at
 * construction.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.TabbedContentBinding
import app.common.MediaHelper
import app.sections.ActionViewHolder
import app.sections.SelectListener
import com.quameno.R
import com.quameno.framework.util.RoundedView
import androidx.viewbinding.ViewBindings

class VipLevelAdapter(val listener :OnVipItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),SelectListener {

    /**
     * Passes the position straight to the outer listener, with no check against the three rows.
     */
    override fun onItemSelected(position: Int) {
        listener.onItemClick(position)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder; a null holder fails at the
        // !! below.
        val vholder = holder as ActionViewHolder?
        vholder!!.itemView.rootView.setOnClickListener(ItemClickListener(vholder, position))
        // Each position shows the icon of a different VIP tier
        when (position) {
            0 -> {
                MediaHelper.loadResource(vholder.itemView.context, R.drawable.vip_image1, vholder.binding.contentView as ImageView?)
            }
            1 -> {
                MediaHelper.loadResource(vholder.itemView.context, R.drawable.superstar_icon1, vholder.binding.contentView as ImageView?)
            }
            2 -> {
                MediaHelper.loadResource(vholder.itemView.context, R.drawable.vip_icon_img, vholder.binding.contentView as ImageView?)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType:Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row_vip_level, parent, false)
        // Records which ID is being looked up, so the exception below names the view that was
        // actually absent.
        var missingId = R.id.vipLevelIv
        val vipLevelIv = ViewBindings.findChildViewById(view, R.id.vipLevelIv) as ImageView?
        if (vipLevelIv != null) {
            missingId = R.id.vipLevelView
            val vipLevelView = ViewBindings.findChildViewById(view, R.id.vipLevelView) as RoundedView?
            if (vipLevelView != null) {
                val binding = TabbedContentBinding(view as ConstraintLayout, vipLevelIv, vipLevelView)
                return ActionViewHolder(binding,this)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        // Fixed at three to match the three branches in onBindViewHolder; a larger count would
        // bind rows that load no icon.
        return 3
    }
}
