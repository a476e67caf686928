/*
 * Renders one of two row kinds, chosen for the whole list by the mode given at construction. Mode
 * 0 shows referred users, each with a status badge, a name and a profile picture. Any other mode
 * shows tier description cards with an icon, a title and an HTML summary. Items are typed Any, so
 * each bind casts the item to the type its mode expects, and an item of the other type throws
 * ClassCastException. onCreateViewHolder builds the view bindings by hand: it looks up each
 * required child by id and throws with the resource name of the first one not found.
 */
package adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.quameno.QuameNoApplication
import com.quameno.R
import com.quameno.business.domain.model.ReferListData
import com.quameno.business.domain.model.UserTierDescData
import com.quameno.framework.datasource.network.model.ReferListDataEntity
import app.common.MediaHelper
import app.binding.FeedBinding
import app.binding.MainLayoutBinding
import de.hdodenhof.circleimageview.CircleImageView
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import app.sections.ItemViewHolder
import app.sections.ThumbnailHolder

/**
 * getItemViewType is not overridden, so every row has the default view type 0 and only mode
 * decides which layout and holder are used.
 */
class ReferTierAdapter(
    context: Context?,
    val items: MutableList<Any>,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val holderType = holder as ThumbnailHolder
                // Copies the network entity's fields into ReferListData in constructor order;
                // status, name and profile are then read from that copy.
                val data = items[position] as ReferListDataEntity
                val newEntity = ReferListData(
                    data.id, data.name, data.status, data.updatedAt, data.profileImg, data.userTier
                )
                val context = holderType.itemView.context
                // Matching ignores case, so "Pending" and "PENDING" both show the pending badge.
                if ("pending".equals(newEntity.status, ignoreCase = true)) {
                    holderType.binding.conditionText.visibility = View.VISIBLE
                    holderType.binding.conditionText.text = context.getString(R.string.pending)
                    holderType.binding.conditionText.setTextColor(ContextCompat.getColor(context, R.color.mustard))
                    holderType.binding.conditionText.setBackgroundResource(R.drawable.pending_bg)
                } else if ("joined".equals(newEntity.status, ignoreCase = true)) {
                    holderType.binding.conditionText.visibility = View.VISIBLE
                    holderType.binding.conditionText.text = context.getString(R.string.joined)
                    holderType.binding.conditionText.setTextColor(ContextCompat.getColor(context, R.color.green_2))
                    holderType.binding.conditionText.setBackgroundResource(R.drawable.joined_bg)
                } else {
                    // Every branch sets visibility so that a recycled row does not keep the badge
                    // of the row it showed before; any status other than pending or joined hides
                    // it and frees its space.
                    holderType.binding.conditionText.visibility = View.GONE
                }
                holderType.binding.userName.text = newEntity.name
                MediaHelper.loadProfilePicture(context, newEntity.profile, holderType.binding.userImage)
            }
            else -> {
                val holderType = holder as ItemViewHolder
                val data = items[position] as UserTierDescData
                holderType.binding.userTierTv.text = data.iconName
                if (Build.VERSION.SDK_INT >= 24) {
                    // The message is parsed as HTML, so markup in it appears as styled text.
                    holderType.binding.userTierSummaryTv.text = Html.fromHtml(data.message)
                } else {
                    holderType.binding.userTierSummaryTv.text = Html.fromHtml(data.message)
                }
                // cardType 1 gets the sky-blue rounded background, black text and the fixed unlock
                // icon. Any other card type loads its icon from iconVal, which must be non-null or
                // the !! throws.
                if (data.cardType == 1) {
                    val context = holderType.itemView.context
                    holderType.binding.constraintRoot.background =
                        context.resources.getDrawable(R.drawable.bg_round_8_sky_blue)
                    holderType.binding.userTierSummaryTv.setTextColor(context.resources.getColor(R.color.text_color_black))
                    holderType.binding.userTierTv.setTextColor(context.resources.getColor(R.color.text_color_black))
                    holderType.binding.userTierIv.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_unlock))
                } else {
                    MediaHelper.loadResourceId(
                        holderType.itemView.context,
                        data.iconVal!!,
                        holderType.binding.userTierIv
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_refer_list, parent, false)
                // missingId always holds the id currently being looked up and moves to the next id
                // only after a lookup succeeds. If timeText is absent, it still names timeText
                // when the exception is thrown.
                var missingId = R.id.conditionText
                val conditionText = ViewBindings.findChildViewById<View>(view, R.id.conditionText) as TextView?
                if (conditionText != null) {
                    missingId = R.id.timeText
                    val timeText = ViewBindings.findChildViewById<View>(view, R.id.timeText) as TextView?
                    if (timeText != null) {
                        missingId = R.id.userImage
                        val userImage = ViewBindings.findChildViewById<View>(view, R.id.userImage) as CircleImageView?
                        if (userImage != null) {
                            missingId = R.id.userName
                            val userName = ViewBindings.findChildViewById<View>(view, R.id.userName) as TextView?
                            if (userName != null) {
                                missingId = R.id.viewLine
                                val viewLine: View? = ViewBindings.findChildViewById<View>(view, R.id.viewLine)
                                if (viewLine != null) {
                                    // Built only when all five children were found; the root is
                                    // cast to ConstraintLayout.
                                    val binding = FeedBinding(
                                        view as ConstraintLayout,
                                        conditionText,
                                        timeText,
                                        userImage,
                                        userName,
                                        viewLine
                                    )
                                    return ThumbnailHolder(binding)
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val view= LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_user_tier_desc, parent, false)
                // The root is passed twice to MainLayoutBinding, as the root and as
                // constraintRoot.
                val layout = view as ConstraintLayout
                // Same scheme as mode 0: missingId names the view whose lookup is in progress.
                var missingId = R.id.userTierIv
                val userTierIv = ViewBindings.findChildViewById<View>(view, R.id.userTierIv) as ImageView?
                if (userTierIv != null) {
                    missingId = R.id.userTierSummaryTv
                    val userTierSummaryTv = ViewBindings.findChildViewById<View>(view, R.id.userTierSummaryTv) as TextView?
                    if (userTierSummaryTv != null) {
                        missingId = R.id.userTierTv
                        val userTierTv = ViewBindings.findChildViewById<View>(view, R.id.userTierTv) as TextView?
                        if (userTierTv != null) {
                            val binding = MainLayoutBinding(layout, layout, userTierIv, userTierSummaryTv, userTierTv)
                            binding.constraintRoot.apply {
                                updateLayoutParams<ViewGroup.LayoutParams> {
                                    // Each tier card is 60% of the screen width, truncated; a
                                    // screenWidth of 1080 gives 648.
                                    width = (QuameNoApplication.screenWidth * 0.6).toInt()

                                }
                            }
                            return ItemViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

}
