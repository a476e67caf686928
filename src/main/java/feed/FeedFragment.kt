/*
 * Shows a paged feed in a RecyclerView, asking FeedViewModel for pages by offset and passing share
 * or download taps to ShareViewModel. newInstance sets the query, API name and fallback item;
 * onSaveInstanceState and onCreate carry them across recreation. onViewCreated calls reloadFeed,
 * which empties the list, requests offset 0 and attaches a load-more listener that moves the
 * offset on by 6 whenever the view model allows. Results come back through three FeedObserver
 * instances. For a logged-in user, onBannerAction stores the tapped item as bucketList, and
 * feedUrl, shareText and shareLink read from it.
 */
package feed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.quameno.QuameNoApplication
import com.quameno.R
import com.quameno.business.domain.model.ShareModel
import com.quameno.framework.datasource.network.model.FeedListNetworkEntity
import com.quameno.framework.datasource.network.model.FeedQueryModel
import com.quameno.framework.datasource.network.model.MainStateEvent
import com.quameno.framework.presentation.ui.banner.ShareViewModel
import com.quameno.framework.presentation.ui.feed.FeedViewModel
import analytics.UserPreferences
import app.auth.AuthFragment
import app.banner.BannerActionListener
import app.base.BaseFragment
import app.binding.FeedBinding
import app.bridge.DeferredAction
import app.common.AnalyticsHelper
import adapter.FeedListAdapter
import paging.attachLoadMoreListener

/**
 * Passed as `this` to every FeedListAdapter it builds, so tapped items call back into
 * onBannerAction; it also handles swipe-to-refresh.
 */
class FeedFragment : BaseFragment(), BannerActionListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FeedBinding

    /**
     * Replaced by a new instance on every populateFeed call, so anything holding an older adapter
     * stops seeing updates.
     */
    lateinit var feedAdapter: FeedListAdapter

    companion object {

        /**
         * A null queryModel becomes an empty short name with video off.
         */
        fun newInstance(
            fromSource: String,
            queryModel: FeedQueryModel? = null,
            apiName: String = "feed",
            fallbackEntity: FeedListNetworkEntity? = null
        ) = FeedFragment().apply {


            // Makes onViewCreated call reloadFeed, which does the first fetch and attaches paging;
            // a fragment built without newInstance, and not restored from one, keeps false and
            // loads nothing.
            shouldRefresh = true
            this.queryModel = queryModel ?: FeedQueryModel("", false)
            this.apiName = apiName
            this.fallbackEntity = fallbackEntity
        }
    }


    // ViewModel
    val feedViewModel: FeedViewModel by viewModels()
    val shareViewModel: ShareViewModel by viewModels()

    // Share values
    var shareSource: String? = "android-native-share"


    // Flags
    var isFirstLoad = true
    /**
     * Saved and restored with the other arguments, so a recreated fragment loads again just as the
     * first instance did.
     */
    private var shouldRefresh = false
    private var apiName = "feed"
    private var queryModel = FeedQueryModel("", false)
    /**
     * Reset to 0 by reloadFeed and raised by 6 for each further page, so after three load-more
     * triggers it is 18.
     */
    var scrollOffset = 0
    var selectedIndex: Int = 0
    /**
     * The same list object goes to every adapter and is cleared on each reload, so what counts as
     * seen starts over with each refresh.
     */
    var seenIds: ArrayList<Int> = ArrayList()

    // Data
    var feedList: ArrayList<FeedListNetworkEntity> = ArrayList()
    private var fallbackEntity: FeedListNetworkEntity? = null
    /**
     * Set only in onBannerAction, when a logged-in user's tap matches an id in feedList.
     */
    private lateinit var bucketList: FeedListNetworkEntity

    /** The item picked by the last share or download tap, or null before any. */
    val selectedEntity: FeedListNetworkEntity?
        get() = if (this::bucketList.isInitialized) bucketList else null

    /**
     * Throws UninitializedPropertyAccessException before the first selection, whereas
     * selectedEntity returns null.
     */
    fun getSelected(): FeedListNetworkEntity = bucketList

    /**
     * For feedType 2 it uses og_url only, giving "" when that is null even if other URLs exist;
     * otherwise it takes mobileUrl, then url, whichever is first non-empty, else "". It is also ""
     * before any selection.
     */
    val feedUrl: String
        get() {
            var url = ""

            if (this::bucketList.isInitialized) {
                url = if (bucketList.feedType == 2)
                    bucketList.og_url?.url ?: return ""
                else if (!bucketList.mobileUrl?.url.isNullOrEmpty()) bucketList.mobileUrl?.url ?: return ""
                else if (!bucketList.url.isNullOrEmpty()) bucketList.url ?: return ""
                else return ""
            }

            return url
        }

    /**
     * Any source except "android-app-download" gets the app link built from shortName, so "abc"
     * gives .../feed/abc and a null shortName gives .../feed/ with nothing after it. Downloads get
     * mobileUrl, or og_url when mobileUrl is empty.
     */
    val shareText: String
        get() {

            var shareContent = ""

            val pageUrl: String = if (this::bucketList.isInitialized) {
                if (bucketList.mobileUrl?.url.isNullOrEmpty()) bucketList.og_url?.url ?: "" else bucketList.mobileUrl?.url
                    ?: ""
            } else ""

            var shortName: String = ""
            if (this::bucketList.isInitialized) {
                if (bucketList.shortName != null) {
                    shortName = bucketList.shortName ?: ""
                }
            }

            if (shareSource != "android-app-download") {
                shareContent = "https://app.example/feed/$shortName"
            } else {
                shareContent = pageUrl

            }
            return shareContent
        }

    /**
     * Unlike shareText, it ignores shareSource and always returns the app link.
     */
    val shareLink: String
        get() {

            var shareContent = ""

            var shortName =
                if (this::bucketList.isInitialized) {
                    if (bucketList.shortName.isNullOrEmpty()) "" else bucketList.shortName
                } else ""

            shareContent = "https://app.example/feed/$shortName"

            return shareContent
        }

    /**
     * Stops and hides the shimmer placeholder, then shows either the list or the no-data layout,
     * never both.
     */
    fun showContent(response: Boolean) {
        val shimmerFrameLayout = mBinding.layoutShimmer.secondaryView as ShimmerFrameLayout
        shimmerFrameLayout.stopShimmer()
        shimmerFrameLayout.visibility = View.GONE

        mBinding.feedRv.visibility = if (response) View.VISIBLE else View.GONE
        mBinding.layoutNoData.secondLayout.visibility = if (response) View.GONE else View.VISIBLE
    }

    /**
     * Changes the given list in place before handing it to a fresh adapter. With a query short
     * name, the last item that matches it is marked as video and moved to the front, so [a, x, b]
     * for "x" becomes [x, a, b]. If nothing matches, fallbackEntity is put at the front instead.
     */
    fun populateFeed(response: ArrayList<FeedListNetworkEntity>) {

        if (apiName == "banner") {
            if (response.isNotEmpty()) {
                if (response[0].feedType == 2) {
                    response[0].isViewTypeVideo = true
                }
            }
        }
        if (!queryModel.shortName.isNullOrEmpty()) {
            var entity: FeedListNetworkEntity? = null;
            response.forEach { item ->
                if (item.shortName == queryModel.shortName) {
                    entity = item
                }
            }
            if (entity != null) {
                (entity as FeedListNetworkEntity).isVideo = true;
                response.remove(entity)
                response.add(0, entity as FeedListNetworkEntity)
            } else if (fallbackEntity != null) {
                fallbackEntity?.isVideo = true
                response.add(0, fallbackEntity as FeedListNetworkEntity)
            }

        }

        // A new layout manager and adapter are set on every call, so the previous scroll position
        // is not kept.
        feedAdapter = FeedListAdapter(
            response,
            this,
            mBinding.root,
            this.requireActivity(),
            seenIds
        )
        val layoutManager = LinearLayoutManager(activity)
        mBinding.feedRv.layoutManager = layoutManager
        mBinding.feedRv.adapter = feedAdapter
        feedAdapter.notifyDataSetChanged()

    }


    /**
     * Writes into the view model's shared params map before the event, so the fetch reads these
     * filters.
     */
    private fun loadFeedData() {
        feedViewModel.params["language_filter"] = queryModel.languageFilter
        if (queryModel.videoOn)
            feedViewModel.params["feed_type"] = 2

        // Only "feed" sends componentClass "v3". "banner" and "bucket" also send the short name
        // and video flag, "trending" sends only its name, and any other name sends just the bare
        // event.
        when (apiName) {
            "banner" -> {
                feedViewModel.setOffset(scrollOffset)
                feedViewModel.setStateEvent(
                    MainStateEvent.GetFeedData,
                    apiName,
                    queryModel.shortName,
                    queryModel.videoOn
                )

            }
            "bucket" -> {
                feedViewModel.setOffset(scrollOffset)

                feedViewModel.setStateEvent(
                    MainStateEvent.GetFeedData,
                    apiName,
                    queryModel.shortName,
                    queryModel.videoOn
                )

            }
            "feed" -> {
                feedViewModel.setOffset(scrollOffset)
                feedViewModel.setStateEvent(
                    MainStateEvent.GetFeedData,
                    apiName,
                    queryModel.shortName,
                    queryModel.videoOn,
                    componentClass = "v3"
                )
            }
            "trending" -> {
                apiName = "trending"
                feedViewModel.setOffset(scrollOffset)

                feedViewModel.setStateEvent(
                    MainStateEvent.GetFeedData,
                    apiName
                )
            }
            else -> {
                feedViewModel.setOffset(scrollOffset)

                feedViewModel.setStateEvent(MainStateEvent.GetFeedData)

            }

        }


    }


    /**
     * Does nothing when the flag is false. It first populates an empty list, so an adapter is
     * attached before the fetch for offset 0 goes out.
     */
    private fun reloadFeed(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            populateFeed(ArrayList())
            feedList.clear()
            seenIds.clear()

            scrollOffset = 0
            loadFeedData()

            mBinding.feedRv.attachLoadMoreListener {
                // The flag is cleared before the request, so repeated scroll callbacks add no
                // further page until something sets canLoadMore back to true.
                if (feedViewModel.canLoadMore) {
                    feedViewModel.canLoadMore = false

                    scrollOffset += 6

                    val bundle = Bundle()
                    bundle.putString("app_version", "2.7.2")
                    bundle.putString("Scrolls", "Offset=$scrollOffset")
                    AnalyticsHelper.appAnalytics.logEvent("Scrolls", bundle)

                    loadFeedData()
                }
            }

        }
    }

    /**
     * onSaveInstanceState always writes queryModel, so the non-null cast holds for bundles it
     * produced.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates keeps what newInstance set.
        savedInstanceState?.let {
            shouldRefresh = it.getBoolean("shouldRefresh")
            queryModel = it.getSerializable("queryModel") as FeedQueryModel
            // Keeps the current value if the key is missing.
            apiName = it.getString("apiName", apiName)
            fallbackEntity = it.getSerializable("fallbackEntity") as FeedListNetworkEntity?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("shouldRefresh", shouldRefresh)
        outState.putSerializable("queryModel", queryModel)
        outState.putString("apiName", apiName)
        outState.putSerializable("fallbackEntity", fallbackEntity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FeedBinding.inflate(layoutInflater, container, false)
        QuameNoApplication.setProperty(
            "Page", "5"
        )
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the observers are registered below; the first page is requested here.
        reloadFeed(shouldRefresh)

        // Pages, the share-item result and the file download: FeedObserver's kinds 0, 1 and 2.
        feedViewModel.feedData.observe(viewLifecycleOwner, FeedObserver(this, 0))
        shareViewModel.primaryState.observe(viewLifecycleOwner, FeedObserver(this, 1))
        shareViewModel.secondaryState.observe(viewLifecycleOwner, FeedObserver(this, 2))

        mBinding.feedSwipeRl.setOnRefreshListener(this)


    }


    /**
     * Reloads from offset 0, then runs DeferredAction on the main thread 3000 ms later.
     */
    override fun onRefresh() {
        reloadFeed(true)
        Handler(Looper.getMainLooper()).postDelayed(DeferredAction(this), 3000)

    }

    /**
     * Analytics are logged before the login check, so taps by logged-out users are counted too. If
     * no item in feedList has the given id, bucketList keeps its earlier value (or stays unset),
     * but the share request is still sent.
     */
    override fun onBannerAction(argument1: String, shareSource: String?) {
        var uiName: String

        // A preference key, not a value; getBoolean reads the current login state each time it is
        // called.
        val isLoggedIn = UserPreferences.PreferenceKey.IS_LOGGEDIN

        uiName = if (shareSource == "android-app-download") "Download Post" else "Share Post"

        if (shareSource == "android-app-download") {
            val bundle = Bundle()
            bundle.putString("app_version", "2.7.2")
            bundle.putString("Downloads", "Political_Post_Downloads")
            AnalyticsHelper.appAnalytics.logEvent("Downloads", bundle)
        } else {
            AnalyticsHelper.logShareEvent(
                shareSource ?: "", isLoggedIn.getBoolean()
            )
        }

        if (isLoggedIn.getBoolean()) {

            if (shareSource == "android-app-download") {

                val cm = requireActivity()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = cm.activeNetworkInfo
                val isConnected = networkInfo != null && networkInfo.isConnected
                // A download with no active connection stops here with a toast, before any
                // selection or share request.
                if (!isConnected) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.please_connect_your_internet), Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }

            for (i in feedList.indices) {
                if (argument1 == feedList[i].id.toString()) {
                    bucketList = feedList[i]
                    selectedIndex = i
                    break
                }
            }

            this.shareSource = shareSource



            // Any exception from the request is printed and swallowed, so the tap ends with no
            // message to the user.
            try {
                val map = HashMap<String, String?>()
                map["component_id"] = argument1
                map["activity_name"] = uiName
                shareViewModel.setStateEvent(

                    MainStateEvent.GetShareItem,
                    params = map,
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }


        } else {
            // A logged-out user gets only the auth dialog; no item is selected and nothing is
            // requested.
            val authFragment = AuthFragment()
            authFragment.show(childFragmentManager, "")

        }
    }

    override fun onShareRequested(data: ShareModel?, shareSource: String?) {

    }


}
