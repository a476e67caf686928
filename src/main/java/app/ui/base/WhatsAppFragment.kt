/*
 * Shows the sections in mHomePageData as a horizontal list that starts scrolled forward, and lets
 * the user download a section's image. A banner action checks login and connectivity, remembers
 * the matching section in bucketList, and asks the view model for a share item. Results on
 * primaryState go to handleShareDownload, which on success passes the section's URL back and
 * requests the file. Results on secondaryState go to handleSaveDownload, which saves the image.
 * Both observers live only as long as the view.
 */
package app.ui.base

import adapter.WidgetSectionAdapter
import analytics.UserPreferences
import android.content.Context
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
import app.auth.AuthFragment
import app.banner.BannerActionListener
import app.binding.TrendingBinding
import app.common.CustomSnackbar
import app.common.MediaHelper
import com.quameno.R
import com.quameno.business.domain.model.HomePageMappedData
import com.quameno.business.domain.model.ShareModel
import app.result.Result2
import com.quameno.framework.datasource.network.model.MainStateEvent
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.presentation.ui.banner.ShareViewModel

class WhatsAppFragment : BaseHiltFragment(), BannerActionListener {


    private lateinit var whatsAppAdapter: WidgetSectionAdapter
    /**
     * Set only by onBannerAction when an id matches; getDownloadUrl checks whether it is
     * initialized, but handleSaveDownload reads its title directly and needs it set.
     */
    private lateinit var bucketList: SectionListNetworkEntity
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Must be assigned before onViewCreated runs; if it is null, the list is neither shown nor set
     * up.
     */
    var mHomePageData: HomePageMappedData? = null
    private lateinit var mBinding: TrendingBinding
    private val viewModel: ShareViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val     view= layoutInflater.inflate(R.layout.fragment_whatsapp, container,false)
        return bind(view)
    }

    private fun bind(view: View): View {
        val binding = TrendingBinding.bind(view)
        // Kept so that onViewCreated and later callbacks can reach the views without looking them
        // up again.
        this.mBinding = binding

        return binding.root
    }


    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kind 0 sends each value to handleShareDownload and kind 1 to handleSaveDownload. Tying
        // both to viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.primaryState.observe(viewLifecycleOwner, ShareStateObserver(this, 0))
        viewModel.secondaryState.observe(viewLifecycleOwner, ShareStateObserver(this, 1))

        mHomePageData?.let { homePageData ->
            if (!homePageData.sectionItem.isEmpty()){
                mBinding.whatsAppRv.visibility = View.VISIBLE
                val item = homePageData.galleryItem
                val itemTitle = item.title
                // The icon is hidden in every branch. A shown name uses the item's title if it is
                // non-empty, otherwise the default card title. A hidden name hides the title view
                // too.
                when {
                    item.nameShown && !itemTitle.isNullOrEmpty() -> {
                        mBinding.widgetTitle.text = item.title
                        mBinding.widgetTitle.visibility = View.VISIBLE
                        mBinding.widgetIcon.visibility = View.GONE
                    }
                    item.nameShown -> {
                        mBinding.widgetTitle.text = getString(R.string.whatsapp_card_title)
                        mBinding.widgetTitle.visibility = View.VISIBLE
                        mBinding.widgetIcon.visibility = View.GONE
                    }
                    else -> {
                        mBinding.widgetTitle.visibility = View.GONE
                        mBinding.widgetIcon.visibility = View.GONE
                    }
                }
                mBinding.seeAllBtn.visibility = View.GONE
                if (!homePageData.sectionItem.isEmpty()){
                    val ads = SectionListNetworkEntity()
                    val section = homePageData.sectionItem[0]
                    // Puts a dummy entry at index 0 only if the first item is not already dummy.
                    // If the same mHomePageData is bound again, for example after the view is
                    // recreated, no second entry is added. The list is mutated in place, so the
                    // adapter below sees the entry.
                    if (!section.isDummyData) {
                        ads.isDummyData = true
                        homePageData.sectionItem.add(0, ads)
                    }
                }

                viewManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                whatsAppAdapter = WidgetSectionAdapter("whatsapp", homePageData.sectionItem, homePageData.galleryItem, this)
                whatsAppAdapter.headerTitle = homePageData.galleryItem.banner
                // Lower the step until the start position is no further than half of the adapter's items
                val middlePosition = whatsAppAdapter.itemCount / 2
                var number = 200 * homePageData.sectionItem.size
                var count = 200
                // Starts from 200 times the section count and lowers the multiplier in steps of 10
                // until the product is no more than half the adapter's itemCount. For example,
                // with 5 sections and an itemCount of 1000, the middle is 500: 1000, 950 and so on
                // down to 500, which ends the loop at position 500. If the multiplier reaches 0,
                // the start position is 0.
                while (number > middlePosition) {
                    count -= 10
                    if (count < 0) {
                        number = 0
                        break
                    }
                    number = count * homePageData.sectionItem.size
                }
                viewManager.scrollToPosition(number)
                mBinding.whatsAppRv.layoutManager = viewManager
                mBinding.whatsAppRv.adapter = whatsAppAdapter
            } else {
                mBinding.whatsAppRv.visibility = View.GONE
            }
        }

    }

    fun handleShareDownload(result: Result2<*>?) {
        when (result) {
            // A null value carries no state, so nothing is shown.
            null -> {}
            is Result2.Loading -> {
                val rootView = activity?.window?.decorView?.rootView
                CustomSnackbar.make(rootView as ViewGroup, getString(R.string.download_toast_msg)).show()
            }
            is Result2.Success -> {

                // The URL comes from bucketList, so it is empty unless a banner action has already
                // picked a section.
                val url = getDownloadUrl()
                viewModel.setDownloadUrl(url)
                viewModel.setStateEvent(MainStateEvent.GetDownloadFile)

            }
            is Result2.Error -> {
                val rootView = activity?.window?.decorView?.rootView
                // Prefers the error's own message and falls back to the generic failure string
                // when it has none.
                if (result.error.message != null) {
                    CustomSnackbar.make(rootView as ViewGroup, result.error.message!!).show()
                } else {
                    CustomSnackbar.make(rootView as ViewGroup, getString(R.string.failed_download)).show()
                }
            }
        }
    }

    fun handleSaveDownload(result: Result2<*>?) {

        when (result) {
            null -> {}
            is Result2.Loading -> {}
            is Result2.Success -> {
                // The section's URL is encoded so it can travel as a single query parameter of the
                // download endpoint.
                val url = "https://downloads.example/api/v1/image/download?s3_url=" + Uri.encode(getDownloadUrl())

                MediaHelper.downloadImage(requireActivity(), bucketList.title , url, false)
            }
            is Result2.Error -> {

                val rootView =activity?.window?.decorView?.rootView
                CustomSnackbar.make(rootView as ViewGroup, getString(R.string.failed_download)).show()
            }
        }
    }


    override fun onBannerAction(argument1: String, type: String?) {

            // Users who are not logged in get the auth dialog instead, and no request is sent.
            if (UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean()) {
                val activity = requireActivity()

                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                // Counts as online only if there is an active network and it reports itself as
                // connected. Otherwise a toast asks the user to connect.
                val isConnected = activeNetwork != null && activeNetwork.isConnected
                if (isConnected) {
                    try {
                        val bucketListNetworkEntities = mHomePageData!!.sectionItem
                        // Takes the first section whose id, as a string, equals argument1. If none
                        // matches, bucketList keeps its earlier value or stays uninitialized.
                        for (count in bucketListNetworkEntities.indices) {
                            val entity = bucketListNetworkEntities[count]
                            if (argument1 == entity.id.toString()) {
                                bucketList = entity
                                break
                            }
                        }
                        val uploadHashMap = HashMap<String, String>()
                        uploadHashMap["component_id"] = argument1
                        uploadHashMap["activity_name"] = "Download Whatsapp Status"
                        viewModel.setStateEvent(MainStateEvent.GetShareItem,
                            params = uploadHashMap)
                    } catch (e: Exception) {
                        // Any exception in the lookup or request, including a null mHomePageData,
                        // is printed and the action is dropped.
                        e.printStackTrace()
                    }

                } else {
                    Toast.makeText(activity, activity.getString(R.string.please_connect_your_internet), Toast.LENGTH_LONG).show()
                }
            } else {

                AuthFragment()
                .show(childFragmentManager, "")
            }


    }

    override fun onShareRequested(item: ShareModel?, type: String?) {

    }

    /**
     * Uses the creative URL if it is non-empty, else the mobile URL, else an empty string. It also
     * returns an empty string when no section has been chosen yet.
     */
    fun getDownloadUrl(): String {
        var downloadUrl = ""
        if (this::bucketList.isInitialized) {
            downloadUrl = if (!bucketList.creativeUrl?.url.isNullOrEmpty()) {
                bucketList.creativeUrl?.url ?: ""
            } else if (!bucketList.mobileUrl?.url.isNullOrEmpty()) {
                bucketList.mobileUrl?.url ?: ""
            } else {
                ""
            }
        }
        return downloadUrl
    }

}
