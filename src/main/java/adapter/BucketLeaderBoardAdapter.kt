/*
 * Binds one of two row kinds into a RecyclerView, chosen once by the constructor's type rather
 * than per row: type 0 shows bucket entries from SectionListNetworkEntity items, and any other
 * value shows leaderboard rows from LeaderBoardNetworkList items. onCreateViewHolder inflates the
 * matching layout, resolves each child view by id and wraps the views in a binding held by
 * EmptyViewHolder or BannerViewHolder. onBindViewHolder casts the holder and the item back to that
 * same pair and fills the views. Both methods share items and type, so every element must be of
 * the class the type expects, or the bind cast throws a ClassCastException.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageSection
import app.binding.MainLayoutBinding
import app.common.MediaHelper
import app.common.ShareHelper
import app.onboarding.ClickActionListener
import app.sections.BannerViewHolder
import app.sections.EmptyViewHolder
import androidx.viewbinding.ViewBindings as ViewLookup
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikhaellopez.circularimageview.CircularImageView
import com.quameno.R
import com.quameno.framework.datasource.network.model.LeaderBoardNetworkList
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.util.RoundedView

/**
 * Takes an untyped list: with type 0 each element is read as SectionListNetworkEntity, and with
 * any other type as LeaderBoardNetworkList. The type also picks the layout, so one adapter never
 * mixes both row kinds.
 */
class BucketLeaderBoardAdapter(
    val items: ArrayList<*>,
    val type: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both branches return items.size, so the row count is the list size whatever the type, and an
     * empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return when (type) {
            1 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                // Because type is a val fixed at construction, this holder was made by the type 0
                // branch of onCreateViewHolder, so the cast matches.
                val bindingE = holder as EmptyViewHolder
                // The click listener set below receives both the item and the holder.
                // setOnClickListener replaces any earlier listener, so a recycled holder always
                // acts on the item it is currently bound to.
                val item = items[position] as SectionListNetworkEntity
                (bindingE.binding.trailing as View).setOnClickListener(
                    ClickActionListener(
                        item,
                        bindingE
                    )
                )
                // The image source is the nested url, and null is passed when either item.url or
                // its url is null. The text then falls back from name to shortName to an empty
                // string; for example, a null name with shortName "Gold" shows "Gold".
                MediaHelper.loadImageQuietly(bindingE.itemView?.context,
                    item.url?.url,
                    bindingE.binding.secondary as ImageView?)
                (bindingE.binding.container as TextView).text = item.name ?: item.shortName ?: ""
            }

            else -> {
                // Any type other than 0 reaches this branch, so the holder is the BannerViewHolder
                // built by the else branch of onCreateViewHolder.
                val bindingH = holder as BannerViewHolder
                val leaderListItem = items[position] as LeaderBoardNetworkList
                bindingH.binding.rank.text = leaderListItem.rank.toString()
                MediaHelper.loadProfilePicture(
                    bindingH.itemView.context,
                    leaderListItem.profileImg,
                    bindingH.binding.profileImage
                )
                // A null name writes an empty string, so a recycled holder never keeps the
                // previous row's name.
                bindingH.binding.name.text = leaderListItem.name ?: ""
                bindingH.binding.score.text = leaderListItem.score.toString()
                val userTier = leaderListItem.userTier
                // The tier image and tier text are filled together from the row's userTier, using
                // the item view's context.
                ShareHelper.bindUserTier(
                    bindingH.itemView.context,
                    userTier,
                    bindingH.binding.tierImage,
                    bindingH.binding.tierText
                )
            }
        }
    }

    /**
     * viewType is ignored and the adapter's type decides, so every row of one adapter is inflated
     * from the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Child views are looked up one by one; the first missing id is reported
        when (type) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false so that RecyclerView attaches the row itself, while parent
                // still supplies the layout params.
                val view = inflater.inflate(R.layout.item_earn_bucket, parent, false)
                // For example, if bucketCv is found but bucketIv is absent, missingId holds
                // R.id.bucketIv when control reaches the throw.
                var missingId = R.id.bucketCv
                val bucketCv = ViewLookup.findChildViewById(view, R.id.bucketCv) as RoundedView?
                if (bucketCv != null) {
                    missingId = R.id.bucketIv
                    val bucketIv = ViewLookup.findChildViewById(view, R.id.bucketIv) as ImageView?
                    if (bucketIv != null) {
                        missingId = R.id.bucketName
                        val bucketName = ViewLookup.findChildViewById(view, R.id.bucketName) as TextView?
                        if (bucketName != null) {
                            // The layout's root must be a ConstraintLayout. It is passed to
                            // MainLayoutBinding twice, in the first and last positions.
                            val root = view as ConstraintLayout
                            val binding = MainLayoutBinding(root, bucketCv, bucketIv, bucketName, root)
                            return EmptyViewHolder(binding)
                        }
                    }
                }
                // This is reached only when a lookup returned null. getResourceName turns the id
                // into its package:type/entry form for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // The leaderboard row uses the item_vip_row layout, again inflated without
                // attaching to parent.
                val view = inflater.inflate(R.layout.item_vip_row, parent, false)
                // Eight children are required, looked up in this order, and the first one missing
                // decides which id is reported.
                var missingId = R.id.crownImg
                val crownImg = ViewLookup.findChildViewById(view, R.id.crownImg) as CircularImageView?
                if (crownImg != null) {
                    missingId = R.id.crownTv
                    val crownTv = ViewLookup.findChildViewById(view, R.id.crownTv) as TextView?
                    if (crownTv != null) {
                        missingId = R.id.guildeLine1
                        val guideLine1 = ViewLookup.findChildViewById(view, R.id.guildeLine1) as Guideline?
                        if (guideLine1 != null) {
                            missingId = R.id.guildeLine2
                            val guideLine2 = ViewLookup.findChildViewById(view, R.id.guildeLine2) as Guideline?
                            if (guideLine2 != null) {
                                missingId = R.id.leaderBoardName
                                val leaderBoardName =
                                    ViewLookup.findChildViewById(view, R.id.leaderBoardName) as TextView?
                                if (leaderBoardName != null) {
                                    missingId = R.id.leaderBoardPointsTv
                                    val leaderBoardPointsTv =
                                        ViewLookup.findChildViewById(view, R.id.leaderBoardPointsTv) as TextView?
                                    if (leaderBoardPointsTv != null) {
                                        missingId = R.id.leaderBoardProfileImg
                                        val leaderBoardProfileImg =
                                            ViewLookup.findChildViewById(
                                                view,
                                                R.id.leaderBoardProfileImg
                                            ) as CircularImageView?
                                        if (leaderBoardProfileImg != null) {
                                            missingId = R.id.rankTv
                                            val rankTv =
                                                ViewLookup.findChildViewById(view, R.id.rankTv) as TextView?
                                            if (rankTv != null) {
                                                // The root must be a ConstraintLayout. It and the
                                                // eight views go to ImageSection in the same order
                                                // they were looked up.
                                                val root = view as ConstraintLayout
                                                val binding = ImageSection(
                                                    root, crownImg, crownTv, guideLine1, guideLine2,
                                                    leaderBoardName, leaderBoardPointsTv,
                                                    leaderBoardProfileImg, rankTv
                                                )
                                                return BannerViewHolder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This runs only if one of the eight lookups returned null, and the message names
                // that view's resource.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }

    }
}
