/*
 * Shows a horizontal carousel of ringtone sections from mHomePageData, previews them through one
 * MediaPlayer, and starts share or download requests. mHomePageData must be assigned before
 * onViewCreated, which builds the adapter, picks a start position and attaches the two result
 * observers. onBannerAction checks login and connectivity, then stores the matching section in
 * selectedSection and the source in sourceType. It then asks the view model for a share item, and
 * the observers later read those fields along with bucketList, audioUrl and thumbnailUrl.
 */
package app.mediaplayer.hilt

import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.WidgetSectionAdapter
import app.auth.AuthFragment
import app.banner.BannerActionListener
import app.base.BaseFragment
import app.base.ViewClickHandler
import app.common.CrashLogTree
import app.util.CoreUtils
import analytics.UserPreferences
import com.quameno.R
import com.quameno.business.domain.model.HomePageMappedData
import com.quameno.business.domain.model.ShareModel
import com.quameno.databinding.FragmentMediaPlayerBinding
import com.quameno.framework.datasource.network.model.MainStateEvent
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.presentation.ui.banner.ShareViewModel
import ui.manifesto.CompletionListener

class RingtoneFragment : BaseFragment(), BannerActionListener, WidgetSectionAdapter.ItemListener {
    /**
     * Shared with the adapter and the completion listener; replaced on each onViewCreated and
     * released in onDestroy.
     */
    var mediaPlayer: MediaPlayer? = null

    val viewModel: ShareViewModel by viewModels()
    private lateinit var ringToneAdapter: WidgetSectionAdapter

    /** The carousel's adapter once the rows are shown (See All redraws them before leaving). */
    val mAdapter: WidgetSectionAdapter?
        get() = if (this::ringToneAdapter.isInitialized) ringToneAdapter else null
    /**
     * When null, no carousel is built, and banner actions fail inside their try block.
     */
    var mHomePageData: HomePageMappedData? = null
    /**
     * Set from onBannerAction's source; the value android-app-download sends the observers down
     * the download path instead of sharing.
     */
    var sourceType: String? = ""
    var selectedSection: SectionListNetworkEntity? = null

    /**
     * Non-null view of selectedSection for callers that have already checked it; reading it with
     * no selection throws.
     */
    val bucketList:SectionListNetworkEntity
        get() = this.selectedSection
            ?: throw UninitializedPropertyAccessException("lateinit property bucketList has not been initialized")

    val audioUrl: String
        get() {
          // Throws when the section has no audio object; a null or empty URL yields an empty
          // string.
          return  if (bucketList.audio!!.url?.isNotEmpty() == true) bucketList.audio?.url ?: "" else ""
        }
    /** Empty without a selected section or a thumbnail URL; throws when thumbnail itself is null. */
    val thumbnailUrl: String
        get() {
          return  if (selectedSection != null && bucketList.thumbnail!!.url?.isNotEmpty() == true) bucketList.thumbnail?.url ?: "" else ""
        }

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var mBinding : FragmentMediaPlayerBinding

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible)
            mediaPlayer?.pause()
        else {
            mediaPlayer?.start()
        }
    }

    override fun onShareRequested(model: ShareModel?, text: String?) {

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMediaPlayerBinding.inflate(layoutInflater,container,false)

        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored carousel position with -1 before freeing the player.
        UserPreferences.PreferenceKey.RINGTONE_HOMEPAGE_POSITION.putLong(-1)
        mediaPlayer?.release()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment can outlive its view, so a player from an earlier view is released before a
        // new one replaces it.
        this.mediaPlayer?.release()
        this.mediaPlayer = MediaPlayer().apply {
            setOnCompletionListener(CompletionListener(this@RingtoneFragment))
        }
        mBinding.apply {
            // Bound to viewLifecycleOwner, so each recreated view attaches fresh observers and the
            // old ones stop receiving.
            viewModel.primaryState.observe(viewLifecycleOwner, RingtoneEventObserver(this@RingtoneFragment))
            viewModel.secondaryState.observe(viewLifecycleOwner, RingtoneDownloadObserver(this@RingtoneFragment))
            mHomePageData?.let { data ->
                if (data.sectionItem.isNotEmpty()) {
                    ringRv.visibility = View.VISIBLE
                    val galleryItem = data.galleryItem
                    // A non-empty gallery title is shown as is, a null or empty one becomes the
                    // default ringtone card title, and the icon stays hidden.
                    if (galleryItem.title.isNullOrEmpty().not()) {
                        widgetTitle.text = galleryItem.title
                        widgetTitle.visibility = View.VISIBLE
                        widgetIcon.visibility = View.GONE
                    }
                    else {
                        if(galleryItem.title.isNullOrEmpty()){
                            widgetTitle.text = getString(R.string.ringtone_card_title)
                            widgetTitle.visibility = View.VISIBLE
                            widgetIcon.visibility = View.GONE
                        }else {
                            widgetTitle.visibility = View.GONE
                            widgetIcon.visibility = View.GONE
                        }
                    }
                    viewManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                    // The adapter gets the same player that onItemClick drives.
                    ringToneAdapter = WidgetSectionAdapter(
                        "ringtones",
                        mHomePageData?.sectionItem ?: arrayListOf(),
                        mHomePageData?.galleryItem,
                        this@RingtoneFragment,
                        null,
                        mediaPlayer,
                        this@RingtoneFragment
                    )
                    ringToneAdapter.headerTitle = mHomePageData?.galleryItem?.banner
                    // start near the middle of the list, stepping back until the position fits
                    var position = 0
                    try {
                        // Picks the largest multiple of the section count, from size×200 down in
                        // steps of 10×size, that does not exceed half the adapter's item count.
                        // For example, 5 sections and 1000 items give density 500; i falls from
                        // 200 to 100, where 500 fits, so position is 500. The loop always stops by
                        // i = 0, where value is 0.
                        val density: Int = ringToneAdapter.itemCount / 2
                        val size: Int = mHomePageData?.sectionItem?.size?:0
                        var value: Int = size * 200
                        var i = 200
                        while (i >= 0) {
                            value = size * i
                            if (value > density) {
                                i -= 10
                                continue
                            }
                            break
                        }
                        position = value
                    } catch (e: java.lang.Exception) {
                        // On any exception, position stays 0 and the carousel starts at its first
                        // item.
                        CrashLogTree().logError(
                            CoreUtils.getSimpleClassName(
                                this@RingtoneFragment
                            ), "exception", e
                        )
                    }
                    viewManager.scrollToPosition(position)

                    ringRv.layoutManager = viewManager
                    ringRv.adapter = ringToneAdapter
                } else {
                    ringRv.visibility = View.GONE
                }
            }
            seeAllBtn.setOnClickListener(ViewClickHandler(this@RingtoneFragment))
        }
    }

    override fun onBannerAction(componentID: String, source: String?) {
        // Checked first, so a logged-out user never reaches the connectivity check or changes the
        // selection.
        if (UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean().not()) {
            // a logged-out user gets the login sheet instead
            AuthFragment()
            .show(childFragmentManager, "")
            return
        }

        requireActivity().run {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nInfo = cm.activeNetworkInfo
            // With no connected network, a long toast is shown and the selection and sourceType
            // are left as they were.
            if (nInfo == null || !nInfo.isConnected) {
                Toast.makeText(
                    this,
                    getString(R.string.please_connect_your_internet),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            try {
                // A null mHomePageData throws here and is caught below, leaving the selection
                // unchanged.
                val sectionItem = mHomePageData?.sectionItem!!
                // If no id matches, selectedSection stays null and nothing is requested.
                selectedSection = null
                // Matches by comparing the id's string form; the first match wins when ids repeat.
                for (i in 0 until sectionItem.size) {
                    if (componentID == mHomePageData!!.sectionItem[i].id.toString()) {
                        selectedSection = mHomePageData!!.sectionItem[i]
                        break
                    }
                }
                if (selectedSection == null) return

                // sourceType changes only once a section has matched, so it always pairs with a
                // non-null selection when the share request goes out.
                sourceType = source
                val hashMap = hashMapOf("component_id" to componentID, "activity_name" to "Share Ringtone")
                viewModel.setStateEvent(stateEvent = MainStateEvent.GetShareItem, params = hashMap)
            }catch (e:Exception){e.printStackTrace()}
        }
    }

    override fun onItemClick(actionMarker: String?, title: View?) {
        try {
            // Returns early once the fragment is detached, since requireContext below would throw.
            if (context == null || this.isDetached || !isAdded) return
            // reset returns the shared player to idle so a new source can be set, and prepare
            // blocks until the player is ready; any failure is only printed.
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(requireContext(), Uri.parse(actionMarker))
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
