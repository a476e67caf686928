/*
 * Feeds a RecyclerView from one list of section entities, choosing the row layout from the
 * widgetViewType string given at construction. getItemCount and getItemViewType turn an adapter
 * position into a list index with modulo arithmetic, so short lists repeat, or repeat with a
 * header slot when headerTitle is set. onCreateViewHolder inflates the layout for the chosen type,
 * checks each required child view and wraps it in a holder. onBindViewHolder recomputes the same
 * type and index and hands the entity to that holder. Ringtone and link holders call back into the
 * adapter, which forwards those events to the optional listeners.
 */
package adapter

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.quameno.R
import com.quameno.framework.datasource.network.model.GalleryDataNetworkEntity
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.util.RoundedView
import androidx.viewbinding.ViewBindings as ViewLookup
import app.banner.BannerActionListener
import app.common.CrashLogTree
import app.util.CoreUtils
import app.sections.ImageSectionHolder
import app.sections.GalleryViewHolder
import app.sections.LinkSectionHolder
import app.sections.LinkViewHolder
import app.sections.MediaSectionHolder
import app.sections.RingtoneViewHolder
import app.sections.TextSectionHolder
import app.sections.WidgetViewHolder
import app.binding.ActionButtonsBinding
import app.binding.FeedBinding
import app.binding.FragmentProfileBinding
import app.binding.ImageSection
import app.binding.ListItemBinding
import app.binding.OptionsBinding
import app.binding.MainLayoutBinding

/**
 * The adapter acts as the RingtoneActions and LinkListener for the holders it creates, passing
 * itself in onCreateViewHolder. The optional listeners stay null unless supplied, and each
 * callback is then a no-op.
 */
class WidgetSectionAdapter(private val widgetViewType: String,
                           private val bannerDataList: ArrayList<SectionListNetworkEntity>,
                           private val galleryData: GalleryDataNetworkEntity?,
                           private val shareInterface: BannerActionListener,
                           private val counts: ArrayList<Int>? = null,
                           private val mediaPlayer: MediaPlayer? = null,
    val itemListener: ItemListener? = null,
    val shareListener: ShareListener? = null,
                           private val lifecycleOwner: LifecycleOwner? = null,
                           private val downloadListener: DownloadListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), RingtoneViewHolder.RingtoneActions, LinkViewHolder.LinkListener {

    /**
     * When this is non-empty in the header-aware branches, each cycle of size + 1 positions starts
     * with a header slot and then shows the list items. It is read on every count, type and bind
     * call, so a change only takes effect after the rows are rebound.
     */
    var headerTitle: String? = null
    /**
     * This one instance is handed to every manifesto row on bind, so all MediaSectionHolder rows
     * share the same progress stream.
     */
    private val progressLiveData = MutableLiveData<Int>()

    /**
     * Passes the ringtone holder's visibility flag straight to itemListener.
     */
    override fun onPlaybackChanged(isVisible: Boolean) {
        itemListener?.onVisibilityChanged(isVisible)
    }

    /**
     * Rebinds every visible row so each ringtone row redraws its playback state, not just the one
     * that stopped.
     */
    override fun onPlaybackStopped() {
        notifyDataSetChanged()
    }

    /**
     * Only path and view reach itemListener; the id and the holder are dropped here.
     */
    override fun onPlaybackStarted(id: Long?, path: String, view: View, holder: RingtoneViewHolder) {
        itemListener?.onItemClick(path,view)
    }

    /**
     * Link holders reach the share listener only through this method, because the adapter is their
     * LinkListener.
     */
    override fun onLinkClick(url: String, shareText: String, title: String) {
        shareListener?.onShare(url, shareText, title)
    }

    /**
     * Callbacks the host supplies for ringtone visibility changes and item clicks.
     */
    interface ItemListener{
        fun onVisibilityChanged(isVisible: Boolean)
        fun onItemClick(path: String?, view: View?)
    }

    /**
     * Callback that receives the url, share text and title from a clicked link row.
     */
    interface ShareListener{
        fun onShare(url: String?, shareText: String?, title: String?)

    }

    /**
     * Callback that is passed unchanged to each manifesto holder on bind.
     */
    interface DownloadListener{
        fun onDownloadProgress(ringtoneId: Int, progress: Int, fileName: String, filePath: String)
    }

    /**
     * Only "ringtones" without a header and "manifesto" report the real list size. Every other
     * case reports Int.MAX_VALUE, and the modulo indexing in the type and bind methods repeats the
     * list across that range. For example, with 3 items and no header in "trending", position 7
     * shows item 7 % 3 = 1.
     */
    override fun getItemCount(): Int {
        return when (widgetViewType) {
            "ringtones" -> {
                if (headerTitle.isNullOrEmpty())
                    bannerDataList.size
                else
                    Int.MAX_VALUE
            }
            "manifesto" -> {
                bannerDataList.size
            }

            else -> Int.MAX_VALUE
        }
    }

    /**
     * Picks the holder type from widgetViewType, and for "ringtones" and "quiz" also from the
     * item's isDummyData flag. Dummy items map to 0, the placeholder layout. If the list is empty
     * or the lookup throws, the method returns -1, and onCreateViewHolder rejects -1 with
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        // Stays -1 when the list is empty or the lookup fails
        var viewType = -1
        if (bannerDataList.isNotEmpty()) {
            try {
                // The wrapped index keeps reads in range for the Int.MAX_VALUE counts. Only the
                // "ringtones" and "quiz" branches use this item.
                val item = bannerDataList[position % bannerDataList.size]
                viewType = when (widgetViewType) {
                    "trending" -> {
                        2
                    }

                    "whatsapp" -> {
                        3
                    }

                    "greetings" -> {
                        4
                    }

                    "ringtones" -> {
                        // With 4 items and a header, the cycle is 5 positions. Position 5 gives 5
                        // % 5 = 0, which is the header and gets type 5. Position 7 gives 7 % 5 =
                        // 2, so the type is read from item 1: 0 if that item is dummy, otherwise
                        // 5.
                        if (headerTitle.isNullOrEmpty()) {
                            if (item.isDummyData) 0 else 5
                        } else if (position % (bannerDataList.size + 1) == 0) {
                            5
                        } else {
                            if (bannerDataList[(position % (bannerDataList.size + 1)) - 1].isDummyData) 0 else 5
                        }
                    }

                    "quiz" -> {
                        if (item.isDummyData) 0 else 7
                    }

                    "manifesto" -> {
                        8
                    }

                    "is_banner" -> {
                        1
                    }

                    else -> {
                        6
                    }
                }
                return viewType
            } catch (e: Exception) {
                // Failures are logged with the position and list size, and viewType keeps its
                // starting value of -1.
                CrashLogTree().logError(CoreUtils.getSimpleClassName(this), "position== $position and list size == ${bannerDataList.size} ${e.printStackTrace()}", e)
            }
        }
        return viewType
    }

    /**
     * Each position is mapped to the same type that getItemViewType produced, so the cast to that
     * type's holder lines up with onCreateViewHolder. Any exception during binding is logged and
     * swallowed, which leaves the holder showing whatever it held before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            when (getItemViewType(position)) {
                0 -> {
                    (holder as WidgetViewHolder).bindWidget(widgetViewType)
                }

                1 -> {
                    (holder as LinkViewHolder).bind(bannerDataList[position % bannerDataList.size])
                }

                // counts is read with the same wrapped index as the entity, so each share count
                // lines up with its item. If counts is null, the holder receives null.
                2 -> {
                    val viewHolder = holder as GalleryViewHolder
                    viewHolder.bind(
                        bannerDataList[position % bannerDataList.size],
                        galleryData,
                        counts?.get(position % bannerDataList.size))
                }

                3 -> {
                    val viewHolder = holder as ImageSectionHolder
                    // The header logic matches the ringtone branch of getItemViewType. With no
                    // header, the index is position % size. With a header, slot 0 of each size + 1
                    // cycle shows headerTitle and the other slots show item (position % (size +
                    // 1)) - 1.
                    if (headerTitle.isNullOrEmpty()) {
                        viewHolder.bind(
                            bannerDataList[position % bannerDataList.size],
                            position % bannerDataList.size
                        )
                    } else if (position % (bannerDataList.size + 1) == 0) {
                        viewHolder.showThumbnail(headerTitle!!)
                    } else {
                        viewHolder.bind(
                            bannerDataList[(position % (bannerDataList.size + 1)) - 1],
                            (position % (bannerDataList.size + 1)) - 1
                        )
                    }
                }

                4 -> {
                    val viewHolder = holder as TextSectionHolder
                    // When the current entry's id is 0, it is removed from the shared list before
                    // binding. The index below is then computed against the shorter list. For
                    // example, with 4 items at position 5, the entry at index 1 is removed, and
                    // the row binds index 5 % 3 = 2 of the remaining three.
                    when (bannerDataList[position % bannerDataList.size].id) {
                        0 -> {
                            // Drop the entry whose id is 0 before binding
                            bannerDataList.removeAt(position % bannerDataList.size)
                        }
                    }
                    // This uses the same header or no-header choice as the whatsapp branch above.
                    if (headerTitle.isNullOrEmpty()) {
                        viewHolder.bind(
                            bannerDataList[position % bannerDataList.size],
                            position % bannerDataList.size
                        )
                    } else if (position % (bannerDataList.size + 1) == 0) {
                        viewHolder.showThumbnail(headerTitle!!)
                    } else {
                        viewHolder.bind(
                            bannerDataList[(position % (bannerDataList.size + 1)) - 1],
                            (position % (bannerDataList.size + 1)) - 1
                        )
                    }
                }
                5 -> {
                    val viewHolder = holder as RingtoneViewHolder
                    // Without a header, getItemCount equals the list size for "ringtones", so
                    // position indexes the list directly with no modulo.
                    if (headerTitle.isNullOrEmpty()) {
                        viewHolder.bind(bannerDataList[position], mediaPlayer, position)
                    } else if (position % (bannerDataList.size + 1) == 0) {
                        viewHolder.showThumbnailOnly(headerTitle!!)
                    } else {
                        viewHolder.bind(
                            bannerDataList[(position % (bannerDataList.size + 1)) - 1],
                            mediaPlayer,
                            (position % (bannerDataList.size + 1)) - 1
                        )
                    }
                }

                7 -> {
                    val viewHolder = holder as LinkSectionHolder
                    viewHolder.bind(bannerDataList[position % bannerDataList.size])
                }

                8 -> {
                    val viewHolder = holder as MediaSectionHolder
                    // The row is bound only when a MediaPlayer was supplied. Otherwise it keeps
                    // its previous content.
                    mediaPlayer?.let {
                        // getItemCount is the list size for "manifesto", so the raw position is a
                        // valid index here.
                        viewHolder.bind(bannerDataList[position], it, position, progressLiveData,lifecycleOwner,downloadListener)
                    }
                }
            }
        } catch (e: Exception) {
            CrashLogTree().logError(CoreUtils.getSimpleClassName(this), "position== $position and list size == ${bannerDataList.size} ${e.printStackTrace()}", e)
        }
    }

    /**
     * Every branch except 8 inflates the layout without attaching it and looks up each child by
     * id. A missing child throws the NullPointerException built by missingViewException. The child
     * views then go into a binding object whose constructor order must match that class, and the
     * binding is wrapped in the holder type that onBindViewHolder casts to for the same viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 6, which getItemViewType gives to unknown widgetViewType values, has no branch
        // here, so it falls into the IllegalArgumentException case along with -1.
        return when (viewType) {
            0 -> {
                // This is the placeholder layout, used for items that have isDummyData set in
                // "ringtones" and "quiz".
                val view = inflater.inflate(R.layout.item_dummy_view, parent, false)
                val greetingAppRv = ViewLookup.findChildViewById(view, R.id.dummyGreetingAppRv) as RoundedView?
                    ?: throw missingViewException(view, R.id.dummyGreetingAppRv)
                val greetingIv = ViewLookup.findChildViewById(view, R.id.dummyGreetingIv) as ImageView?
                    ?: throw missingViewException(view, R.id.dummyGreetingIv)
                val quizAppRv = ViewLookup.findChildViewById(view, R.id.dummyQuizAppRv) as RoundedView?
                    ?: throw missingViewException(view, R.id.dummyQuizAppRv)
                val quizIv = ViewLookup.findChildViewById(view, R.id.dummyQuizIv) as ImageView?
                    ?: throw missingViewException(view, R.id.dummyQuizIv)
                val ringtoneAppRv = ViewLookup.findChildViewById(view, R.id.dummyRingtoneAppRv) as RoundedView?
                    ?: throw missingViewException(view, R.id.dummyRingtoneAppRv)
                val ringtoneIv = ViewLookup.findChildViewById(view, R.id.dummyRingtoneIv) as ImageView?
                    ?: throw missingViewException(view, R.id.dummyRingtoneIv)
                val whatsAppIv = ViewLookup.findChildViewById(view, R.id.dummyWhatsAppIv) as ImageView?
                    ?: throw missingViewException(view, R.id.dummyWhatsAppIv)
                val whatsAppRv = ViewLookup.findChildViewById(view, R.id.dummyWhatsAppRv) as RoundedView?
                    ?: throw missingViewException(view, R.id.dummyWhatsAppRv)
                // The inflated root is cast to ConstraintLayout, so the layout's top element must
                // be one or the cast throws ClassCastException.
                val binding = ImageSection(view as ConstraintLayout, greetingAppRv, greetingIv, quizAppRv, quizIv,
                    ringtoneAppRv, ringtoneIv, whatsAppIv, whatsAppRv)
                WidgetViewHolder(binding)
            }
            1 -> {
                val view = inflater.inflate(R.layout.item_banner, parent, false)
                val bannerImage = ViewLookup.findChildViewById(view, R.id.bannerImage) as ImageView?
                    ?: throw missingViewException(view, R.id.bannerImage)
                val root = view as ConstraintLayout
                val widgetCv = ViewLookup.findChildViewById(view, R.id.widgetCv) as CardView?
                    ?: throw missingViewException(view, R.id.widgetCv)
                // The root view fills two constructor slots, so the binding refers to the same
                // view twice.
                val binding = OptionsBinding(root, bannerImage, root, widgetCv)
                // Passing this makes link clicks on the banner arrive at onLinkClick and from
                // there at shareListener.
                LinkViewHolder(binding,this)
            }
            2 -> {
                val view = inflater.inflate(R.layout.item_trending, parent, false)
                val bottomLayout = ViewLookup.findChildViewById(view, R.id.bottomLayout) as ConstraintLayout?
                    ?: throw missingViewException(view, R.id.bottomLayout)
                val shareLl = ViewLookup.findChildViewById(view, R.id.shareLl) as LinearLayout?
                    ?: throw missingViewException(view, R.id.shareLl)
                val shareNum = ViewLookup.findChildViewById(view, R.id.shareNum) as TextView?
                    ?: throw missingViewException(view, R.id.shareNum)
                val shareTitle = ViewLookup.findChildViewById(view, R.id.shareTitle) as TextView?
                    ?: throw missingViewException(view, R.id.shareTitle)
                val socialViewCl = ViewLookup.findChildViewById(view, R.id.socialViewCl) as View?
                    ?: throw missingViewException(view, R.id.socialViewCl)
                // socialViewCl is an included sub-layout, and it is wrapped in its own nested
                // binding before being stored.
                val socialView = ImageSection.bind(socialViewCl)
                val trendingImage = ViewLookup.findChildViewById(view, R.id.trendingImage) as ImageView?
                    ?: throw missingViewException(view, R.id.trendingImage)
                val trendingItemBgIv = ViewLookup.findChildViewById(view, R.id.trendingItemBgIv) as ImageView?
                    ?: throw missingViewException(view, R.id.trendingItemBgIv)
                val trendingItemTitle = ViewLookup.findChildViewById(view, R.id.trendingItemTitle) as TextView?
                    ?: throw missingViewException(view, R.id.trendingItemTitle)
                // The arguments follow the binding's constructor order; the nested socialView
                // binding goes in the fifth position.
                val binding = ImageSection(view as ConstraintLayout, bottomLayout, shareLl, shareNum, shareTitle,
                    socialView, trendingImage, trendingItemBgIv, trendingItemTitle)
                GalleryViewHolder(binding, shareInterface)
            }
            3 -> {
                val view = inflater.inflate(R.layout.item_whatsapp, parent, false)
                val downloadNowBtn = ViewLookup.findChildViewById(view, R.id.downloadNowBtn) as RelativeLayout?
                    ?: throw missingViewException(view, R.id.downloadNowBtn)
                val downloadNowText = ViewLookup.findChildViewById(view, R.id.downloadNowText) as TextView?
                    ?: throw missingViewException(view, R.id.downloadNowText)
                val whatsAppBgIv = ViewLookup.findChildViewById(view, R.id.whatsAppBgIv) as ImageView?
                    ?: throw missingViewException(view, R.id.whatsAppBgIv)
                val whatsAppIv = ViewLookup.findChildViewById(view, R.id.whatsAppIv) as ImageView?
                    ?: throw missingViewException(view, R.id.whatsAppIv)
                val whatsAppWidgetCv = ViewLookup.findChildViewById(view, R.id.whatsAppWidgetCv) as RoundedView?
                    ?: throw missingViewException(view, R.id.whatsAppWidgetCv)
                val binding = FeedBinding(view as ConstraintLayout, downloadNowBtn, downloadNowText, whatsAppBgIv,
                    whatsAppIv, whatsAppWidgetCv)
                // For whatsapp rows, the holder receives the shared BannerActionListener.
                ImageSectionHolder(binding, shareInterface) //whatsapp
            }
            4 -> {
                val view = inflater.inflate(R.layout.item_greetings, parent, false)
                val downloadNowBtn = ViewLookup.findChildViewById(view, R.id.downloadNowBtn) as RelativeLayout?
                    ?: throw missingViewException(view, R.id.downloadNowBtn)
                val downloadNowText = ViewLookup.findChildViewById(view, R.id.downloadNowText) as TextView?
                    ?: throw missingViewException(view, R.id.downloadNowText)
                val greetingBgIv = ViewLookup.findChildViewById(view, R.id.greetingBgIv) as ImageView?
                    ?: throw missingViewException(view, R.id.greetingBgIv)
                val greetingCl = ViewLookup.findChildViewById(view, R.id.greetingCl) as ConstraintLayout?
                    ?: throw missingViewException(view, R.id.greetingCl)
                val greetingIv = ViewLookup.findChildViewById(view, R.id.greetingIv) as ImageView?
                    ?: throw missingViewException(view, R.id.greetingIv)
                val greetingWidgetCv = ViewLookup.findChildViewById(view, R.id.greetingWidgetCv) as RoundedView?
                    ?: throw missingViewException(view, R.id.greetingWidgetCv)
                val userNameTv = ViewLookup.findChildViewById(view, R.id.userNameTv) as TextView?
                    ?: throw missingViewException(view, R.id.userNameTv)
                val binding = FragmentProfileBinding(view as ConstraintLayout, downloadNowBtn, downloadNowText,
                    greetingBgIv, greetingCl, greetingIv, greetingWidgetCv, userNameTv)
                // Greeting rows receive the same shared BannerActionListener as the whatsapp and
                // trending rows.
                TextSectionHolder(binding, shareInterface) //greeting
            }
            5 -> {
                val view = inflater.inflate(R.layout.item_ringtone, parent, false)
                // As with the banner, the root is used both as the root and as a second
                // constructor argument.
                val root = view as ConstraintLayout
                val otherOption = ViewLookup.findChildViewById(view, R.id.other_option) as FrameLayout?
                    ?: throw missingViewException(view, R.id.other_option)
                val playIcon = ViewLookup.findChildViewById(view, R.id.playIcon) as ImageView?
                    ?: throw missingViewException(view, R.id.playIcon)
                val seekBar = ViewLookup.findChildViewById(view, R.id.seekBar) as CircularProgressBar?
                    ?: throw missingViewException(view, R.id.seekBar)
                val socialViewCl = ViewLookup.findChildViewById(view, R.id.socialViewCl) as View?
                    ?: throw missingViewException(view, R.id.socialViewCl)
                // The included share-options sub-layout is bound through MainLayoutBinding rather
                // than ImageSection.
                val socialView = MainLayoutBinding.bindShareOptions(socialViewCl)
                val whatsAppBgIv = ViewLookup.findChildViewById(view, R.id.whatsAppBgIv) as ImageView?
                    ?: throw missingViewException(view, R.id.whatsAppBgIv)
                val whatsAppIv = ViewLookup.findChildViewById(view, R.id.whatsAppIv) as ImageView?
                    ?: throw missingViewException(view, R.id.whatsAppIv)
                val whatsAppWidgetCv = ViewLookup.findChildViewById(view, R.id.whatsAppWidgetCv) as RoundedView?
                    ?: throw missingViewException(view, R.id.whatsAppWidgetCv)
                val binding = ImageSection(root, root, otherOption, playIcon, seekBar, socialView, whatsAppBgIv,
                    whatsAppIv, whatsAppWidgetCv)
                // Passing this routes playback start, stop and visibility events back to this
                // adapter. The "explore_page" string is passed to the holder as it stands.
                RingtoneViewHolder(binding, shareInterface, this, "explore_page")
            }

            7 -> {
                val view = inflater.inflate(R.layout.item_quiz, parent, false)
                val answerQuiz = ViewLookup.findChildViewById(view, R.id.answerQuiz) as Button?
                    ?: throw missingViewException(view, R.id.answerQuiz)
                val quizBgIv = ViewLookup.findChildViewById(view, R.id.quizBgIv) as ImageView?
                    ?: throw missingViewException(view, R.id.quizBgIv)
                val quizBottomUi = ViewLookup.findChildViewById(view, R.id.quizBottomUi) as ConstraintLayout?
                    ?: throw missingViewException(view, R.id.quizBottomUi)
                val quizIv = ViewLookup.findChildViewById(view, R.id.quizIv) as ImageView?
                    ?: throw missingViewException(view, R.id.quizIv)
                val quizWidgetCv = ViewLookup.findChildViewById(view, R.id.quizWidgetCv) as RoundedView?
                    ?: throw missingViewException(view, R.id.quizWidgetCv)
                val shareAllIcon = ViewLookup.findChildViewById(view, R.id.shareAllIcon) as ImageButton?
                    ?: throw missingViewException(view, R.id.shareAllIcon)
                // The quiz binding takes the root plus six children, in constructor order.
                val binding = ListItemBinding(view as ConstraintLayout, answerQuiz, quizBgIv, quizBottomUi, quizIv,
                    quizWidgetCv, shareAllIcon)
                LinkSectionHolder(binding, shareInterface )
            }

            8 -> {
                // This is the only layout inflated through data binding; the trailing null means
                // no binding component is supplied.
                val binding: ActionButtonsBinding =
                    DataBindingUtil.inflate(inflater, R.layout.item_layout_manifesto, parent, false, null)
                // The holder gets only the binding here. The player, progress stream, lifecycle
                // owner and download listener arrive later through bind.
                MediaSectionHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    // Error raised when a required child view is absent from the inflated layout
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
}
