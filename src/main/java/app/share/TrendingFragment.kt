/*
 * Shows the trending section as a horizontal list built from mHomePageData, which must be assigned
 * before onViewCreated runs, and routes banner taps into share or download requests. onCreateView
 * builds the binding by hand, and onViewCreated attaches two ShareViewModel observers, wires See
 * All to open FeedListActivity and fills the header and list. onBannerAction records the tapped
 * item in bucketList, selectedIndex and shareType before it asks the view model for the share
 * item. ShareStateObserver then reads those fields back through the public accessors, and shareUrl
 * and shareLink derive their links from bucketList.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.WidgetSectionAdapter
import analytics.AnalyticsEvent
import app.auth.AuthFragment
import app.banner.BannerActionListener
import app.base.BaseFragment
import app.binding.TrendingBinding
import app.common.Analytics
import app.common.AnalyticsHelper
import analytics.UserPreferences as Constants
import com.quameno.R
import com.quameno.business.domain.model.HomePageMappedData
import com.quameno.business.domain.model.ShareModel
import com.quameno.framework.datasource.network.model.MainStateEvent
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.presentation.ui.banner.ShareViewModel
import com.quameno.framework.presentation.ui.feed.FeedListActivity

class TrendingFragment : BaseFragment(), BannerActionListener {

    // created in onCreateView, listeners set in onViewCreated
    private lateinit var mBinding: TrendingBinding

    // Communicate With View Model
    private val shareViewModel by viewModels<ShareViewModel>()

    // ShareStateObserver reads the share state through these.
    @JvmName("shareViewModelOf")
    fun getShareViewModel(): ShareViewModel = shareViewModel

    /**
     * bucketList is lateinit and is assigned only when onBannerAction matches an item id, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @JvmName("bucketListOf")
    fun getBucketList(): SectionListNetworkEntity = bucketList

    /**
     * Recomputed on every read from the current bucketList through getShareUrl.
     */
    val shareUrl: String
        @JvmName("shareUrlOf") get() = getShareUrl()

    /**
     * Read in onViewCreated and onBannerAction; if it is still null when the view is created, the
     * header and list are left as laid out.
     */
    var mHomePageData: HomePageMappedData? = null
    lateinit var trendingAdapter: WidgetSectionAdapter
    /**
     * Holds one count per sectionItem entry in the same order, and the adapter receives this list.
     */
    var sharedCounts: ArrayList<Int> = ArrayList()
    /**
     * Overwritten by onBannerAction with the tapped action's type; shareLink uses it to choose
     * between the raw item link and a name-based link.
     */
    var shareType: String = "android-native-share"
    lateinit var viewManager: LinearLayoutManager
    lateinit var bucketList: SectionListNetworkEntity
    /**
     * Position in mHomePageData.sectionItem of the item last matched by onBannerAction; it keeps
     * its old value when no id matches.
     */
    var selectedIndex = ZERO

    companion object {
        const val ZERO: Int = 0

        /** See All, for a click handler outside the fragment: the same as tapping the button. */
        fun handleClick(fragment: TrendingFragment, view: View?) {
            // mBinding is lateinit, so this works only after onCreateView has run.
            fragment.mBinding.seeAllBtn.callOnClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required view is looked up in turn, and the first one missing throws
        // NullPointerException with its resource name instead of returning a partial binding.
        val root = layoutInflater.inflate(R.layout.fragment_trending, container, false)
        val seeAllBtn = root.findViewById<TextView>(R.id.seeAllBtn)
        if (seeAllBtn != null) {
            val trendingRv = root.findViewById<RecyclerView>(R.id.trendingRv)
            if (trendingRv != null) {
                val widgetIcon = root.findViewById<ImageView>(R.id.widgetIcon)
                if (widgetIcon != null) {
                    val widgetTitle = root.findViewById<TextView>(R.id.widgetTitle)
                    if (widgetTitle != null) {
                        mBinding = TrendingBinding(
                            root as ConstraintLayout,
                            seeAllBtn, trendingRv, widgetIcon, widgetTitle, 1
                        )
                        return mBinding.root
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ${
                                root.resources.getResourceName(
                                    R.id.widgetTitle
                                )
                            }"
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ${
                            root.resources.getResourceName(
                                R.id.widgetIcon
                            )
                        }"
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ${
                        root.resources.getResourceName(
                            R.id.trendingRv
                        )
                    }"
                )
            }
        } else {
            throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(R.id.seeAllBtn)
                }"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers
        shareViewModel.primaryState.observe(viewLifecycleOwner, ShareStateObserver(this, 0))

        shareViewModel.secondaryState.observe(
            viewLifecycleOwner,
            ShareStateObserver(this, 1)
        )

        // Click Event Handlers
        mBinding.seeAllBtn.setOnClickListener {
            // The tap is logged to both analytics helpers before navigation, so it is recorded
            // even when no navigation activity is available.
            val properties = AnalyticsEvent()
            AnalyticsHelper.addDeviceInfo(
                Build.VERSION.SDK_INT,
                properties,
                "OS version",
                "app_version",
                "2.7.2"
            )
            Analytics.appAnalytics.trackEvent("Trending clicked", properties)

            val bundle = Bundle()
            bundle.putString("app_version", "2.7.2")
            bundle.putString("Explore_Page", "Trending - See All Button")
            AnalyticsHelper.appAnalytics.logEvent("Explore_Page", bundle)

            // Navigation happens only when getNavigationActivity returns non-null; the extras tell
            // FeedListActivity which list to load and what title to show.
            getNavigationActivity()?.let { navigationActivity ->
                val intent = Intent(navigationActivity, FeedListActivity::class.java)
                intent.putExtra("source", "Trending")
                intent.putExtra("PARAM_TOOLBAR_TITLE", getString(R.string.trending_title))
                intent.putExtra("api_name", "trending")
                navigationActivity.startActivity(intent)
            }
        }

        // Header visibility has three cases: nameShown with a title shows that title, nameShown
        // without one shows the default trending title, and otherwise title, icon and See All are
        // hidden.
        mHomePageData?.let { data ->
            if (data.sectionItem.isNotEmpty()) {

                mBinding.trendingRv.visibility = View.VISIBLE

                if ((data.galleryItem.nameShown && !data.galleryItem.title.isNullOrEmpty())) {
                    //title
                    mBinding.widgetTitle.text = data.galleryItem.title
                    mBinding.widgetTitle.visibility = View.VISIBLE

                    //icon image
                    mBinding.widgetIcon.visibility = View.VISIBLE

                    //see more button
                    mBinding.seeAllBtn.visibility = View.VISIBLE

                } else if (data.galleryItem.nameShown) {
                    mBinding.widgetTitle.text = getString(R.string.trending_title)
                    mBinding.widgetTitle.visibility = View.VISIBLE

                    //icon image
                    mBinding.widgetIcon.visibility = View.VISIBLE

                    //see more button
                    mBinding.seeAllBtn.visibility = View.VISIBLE

                } else {
                    mBinding.widgetTitle.visibility = View.GONE

                    //icon image
                    mBinding.widgetIcon.visibility = View.GONE

                    //see more button
                    mBinding.seeAllBtn.visibility = View.GONE
                }

                // Rebuilt from scratch on every view creation so it never keeps counts from an
                // earlier data set.
                sharedCounts = arrayListOf()
                for (i in data.sectionItem.indices) {
                    val share = data.sectionItem[i].sharedCount
                    // Items with a null sharedCount are stored as 0, so positions in sharedCounts
                    // line up with sectionItem.
                    sharedCounts.add(share?.toInt() ?: 0)
                }

                // A horizontal, non-reversed manager; it is created before the adapter so a start
                // position can be set on it before it is attached.
                viewManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)

                trendingAdapter = WidgetSectionAdapter(
                    "trending",
                    data.sectionItem,
                    data.galleryItem, this, sharedCounts
                )

                // scrollTo is the middle position of whatever itemCount the adapter reports.
                val scrollTo =
                    (trendingAdapter.itemCount) / 2

                trendingAdapter.run {

                    // largest multiple of the section count (step 10) not beyond the middle item
                    var count = 200 * data.sectionItem.size

                    var loop = 200

                    while (count > scrollTo) {
                        loop -= 10
                        if (loop < 0) {
                            count = 0
                            break
                        } else {
                            count = loop * data.sectionItem.size
                        }
                    }

                    // The manager keeps this as a pending position and applies it on the first
                    // layout after it is attached to trendingRv below.
                    viewManager.scrollToPosition(count)
                }
                mBinding.trendingRv.layoutManager = viewManager

                mBinding.trendingRv.adapter = trendingAdapter
            } else {
                mBinding.trendingRv.visibility = View.GONE
            }
        }
    }

    override fun onBannerAction(componentId: String, sharedTypeOrNull: String?) {
        // A null type becomes empty and so takes the share branch, not the download branch.
        val sharedType = sharedTypeOrNull ?: ""

        val activityName: String
        // The analytics event is logged before the login check, so logged-out taps are recorded
        // too.
        if (sharedType == "android-app-download") {
            val bundle = Bundle()
            bundle.putString("app_version", "2.7.2")
            bundle.putString("Downloads", "Political_Post_Downloads")
            AnalyticsHelper.appAnalytics.logEvent("Downloads", bundle)
            activityName = "Download Post"
        } else {
            AnalyticsHelper.logShareEvent(
                sharedType,
                Constants.PreferenceKey.IS_LOGGEDIN.getBoolean()
            )
            activityName = "Share Post"
        }
        if (Constants.PreferenceKey.IS_LOGGEDIN.getBoolean()) {
            if (sharedType == "android-app-download") {
                // Only downloads need a network check; with no active connected network a toast is
                // shown and nothing is requested.
                val activity = requireActivity()
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.please_connect_your_internet),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }

            val data = mHomePageData
            val sectionItem = data?.sectionItem
            // This needs mHomePageData to be non-null. The tapped componentId is compared with
            // each item's id as a string, and the first match sets bucketList and selectedIndex.
            for (i in sectionItem!!.indices) {

                if (componentId == mHomePageData!!.sectionItem[i].id.toString()) {
                    bucketList = mHomePageData!!.sectionItem[i]
                    selectedIndex = i
                    break
                }
            }

            // Stored before the request so shareLink already reflects this action when the
            // observers handle the response.
            shareType = sharedType

            // An exception thrown by setStateEvent is printed and swallowed, so the tap then has
            // no visible effect.
            try {
                val params = HashMap<String, String>()
                params["component_id"] = componentId
                params["activity_name"] = activityName
                shareViewModel.setStateEvent(
                    MainStateEvent.GetShareItem,
                    params = params
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        // A logged-out user gets the login dialog instead of the share or download request.
        AuthFragment()
        .show(childFragmentManager, "")
    }

    override fun onShareRequested(shareModel: ShareModel?, selectedApp: String?) {

    }

    /**
     * The item's url is preferred, then mobileUrl; if both are null or empty the result is an
     * empty string. Example: url empty and mobileUrl set returns the mobileUrl value.
     */
    fun getShareUrl(): String {
        return when {
            !bucketList.url?.url.isNullOrEmpty() -> bucketList.url?.url.orEmpty()
            !bucketList.mobileUrl?.url.isNullOrEmpty() -> bucketList.mobileUrl?.url.orEmpty()
            else -> ""
        }
    }

    val shareLink: String
        get() {
            // The same fallback as getShareUrl, but it is used only for downloads.
            val shareLink =
                if (!bucketList.url?.url.isNullOrEmpty())
                    bucketList.url?.url.orEmpty()
                else if (!bucketList.mobileUrl?.url.isNullOrEmpty())
                    bucketList.mobileUrl?.url.orEmpty()
                else
                    ""


            // Downloads share the item's own link; every other share type gets a fixed prefix
            // followed by bucketList.name.
            return if (shareType == "android-app-download") {
                shareLink
            } else {
                "https://share.example/" + bucketList.name
            }
        }

}
