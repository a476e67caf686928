/*
 * Home screen fragment that inflates the post-login home layout, binds its views by hand and hosts
 * a feed as a child fragment. onCreateView looks up every required view and builds
 * FragmentProfileBinding, throwing if any one is absent. onViewCreated then observes the view
 * model's page data and, in default mode, requests the first page of home data. A chip query
 * change logs an analytics event, stores the query and swaps the child feed fragment through
 * loadFeed. mBinding must be set by onCreateView before showContent or attachView run.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import app.base.StateObserver
import app.binding.FragmentProfileBinding
import app.binding.PairLayoutBinding
import app.binding.PrivacyViewBinding
import app.common.AnalyticsHelper
import app.common.ShareHelper
import app.ui.feed.FeedFilterFragment.OnQueryChangedListener
import com.facebook.shimmer.ShimmerFrameLayout
import feed.FeedFragment
import com.google.android.material.appbar.AppBarLayout
import com.quameno.R
import com.quameno.business.domain.model.BucketList
import com.quameno.business.domain.model.HomePageMappedData
import com.quameno.framework.datasource.network.model.FeedQueryModel
import com.quameno.framework.datasource.network.model.MainStateEvent
import com.quameno.framework.presentation.ui.home.HomeViewModel
import com.quameno.framework.presentation.ui.navigation.NavigationActivity

class HomeFragment2 : BaseHomeFragment(), OnQueryChangedListener {

    var query: FeedQueryModel? = null
    /**
     * A mode of DEFAULT_MODE (0) selects the home menu item in onResume and sends the initial data
     * request in onViewCreated. Any other value selects the explore item and sends no request.
     */
    var mode = DEFAULT_MODE
    lateinit var mBinding: FragmentProfileBinding
    private var buckets: ArrayList<BucketList>? = null
    private var pageItems = ArrayList<HomePageMappedData>()
    private val viewModel: HomeViewModel by viewModels()

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Ends the loading placeholder, then shows either the app bar and feed container or the
     * no-data layout, never both at once.
     */
    fun showContent(isForum: Boolean) {
        (mBinding.layoutShimmer.secondaryView as ShimmerFrameLayout).stopShimmer()
        (mBinding.layoutShimmer.secondaryView as View).visibility = View.GONE
        mBinding.parentLayout.visibility = if (isForum) View.VISIBLE else View.GONE
        mBinding.feedFrag.visibility = if (isForum) View.VISIBLE else View.GONE
        mBinding.layoutNoData.secondLayout.visibility = if (isForum) View.GONE else View.VISIBLE
    }

    fun loadFeed(model: FeedQueryModel?) {

        var apiName = "feed"
        // A missing model or a blank shortName means the plain feed. Any named chip means a
        // bucket, so shortName "sports" gives apiName "bucket".
        if (model == null || model.shortName.isNullOrEmpty()) {
            apiName = "feed"
        } else {
            apiName = "bucket"
        }
        // newInstance sets shouldRefresh, and a null model becomes an empty, non-video query, so
        // FeedFragment always gets a model.
        val fragment = FeedFragment.newInstance("home", model ?: FeedQueryModel("", false), apiName, null)

        val oldFeedFragment =
            childFragmentManager.findFragmentById(R.id.feed_frag) as FeedFragment?

        childFragmentManager.beginTransaction().apply {
            // replace removes whatever child already sits in feed_frag, so repeated calls leave
            // one feed fragment there. commit schedules the transaction rather than running it at
            // once.
            replace(R.id.feed_frag, fragment)
            commit()
        }
    }

    /**
     * Called with the chip's query model. The chip's shortName is logged before the query is
     * stored and the feed is rebuilt.
     */
    override fun onQueryChanged(model: FeedQueryModel) {
        val chip = model.shortName
        var bundle = Bundle()
        bundle.putString("app_version", "2.7.2")
        bundle.putString("Chip", chip)
        AnalyticsHelper.appAnalytics.logEvent("Content_Buckets", bundle)
        query = model
        loadFeed(model)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = layoutInflater.inflate(
            R.layout.layout_home_post_login,
            container,
            false
        )

        val root: View = rootView

        // The seven required views are checked one after another. The first missing one aborts
        // through missingId, so mBinding is only assigned when all of them are found.
        val bannerFrag: FrameLayout? = root.findViewById(R.id.banner_frag)
        if (bannerFrag == null) {
            return missingId(root, R.id.banner_frag)
        } else {
            val chipFrag: FrameLayout? = root.findViewById(R.id.chip_frag)
            if (chipFrag == null) {
                return missingId(root, R.id.chip_frag)
            } else {
                val feedFrag: FrameLayout? = root.findViewById(R.id.feed_frag)
                if (feedFrag == null) {
                    return missingId(root, R.id.feed_frag)
                } else {
                    val constraintLayout = root.findViewById<View?>(R.id.layout_no_data)
                    if (constraintLayout == null) {
                        return missingId(root, R.id.layout_no_data)
                    } else {
                        // The same no-data ConstraintLayout is passed for both view arguments. If
                        // the found view is not a ConstraintLayout, the cast throws
                        // ClassCastException.
                        val pairLayoutBinding = PairLayoutBinding(
                            constraintLayout as ConstraintLayout,
                            constraintLayout,
                            0
                        )
                        val shimmerView = root.findViewById<View?>(R.id.layout_shimmer)
                        if (shimmerView == null) {
                            return missingId(root, R.id.layout_shimmer)
                        } else {
                            val privacyViewBinding = PrivacyViewBinding.bind(shimmerView)
                            val parentLayout = root.findViewById<AppBarLayout?>(R.id.parentLayout)
                            if (parentLayout == null) {
                                return missingId(root, R.id.parentLayout)
                            } else {
                                val widgetShuffleView = root.findViewById<RelativeLayout?>(R.id.widgetShuffleView)
                                if (widgetShuffleView == null) {
                                    return missingId(root, R.id.widgetShuffleView)
                                } else {
                                    // The inflated root must be a CoordinatorLayout, or this cast
                                    // throws.
                                    mBinding = FragmentProfileBinding(root as CoordinatorLayout, bannerFrag, chipFrag, feedFrag, pairLayoutBinding, privacyViewBinding, parentLayout, widgetShuffleView)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Declared to return Nothing so every branch above can use it in return position. The message
     * names the view ID by its resource name, not its number.
     */
    private fun missingId(view: View, id: Int) : Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (mode == 0) {
            (requireActivity() as NavigationActivity).checkHomeMenuItem()
        } else {
            (requireActivity() as NavigationActivity).checkExploreMenuItem()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ShareHelper.setResources(resources)
        super.onViewCreated(view, savedInstanceState)
        // Both lists are replaced each time the view is created, so a recreated view starts with
        // empty data.
        pageItems = ArrayList()
        buckets = ArrayList()
        (requireActivity() as NavigationActivity).updateProfileImage(getString(R.string.menu_home))
        // Observing with viewLifecycleOwner ties the StateObserver to this view's lifetime, so it
        // stops when the view is destroyed.
        viewModel.pageData.observe(viewLifecycleOwner, StateObserver(this))
        if (mode == DEFAULT_MODE) {
            // Values are sent as strings. Offset "0" with is_video "false" asks for the first page
            // of non-video home data.
            val params = HashMap<String, Any>()
            params["offset"] = "0"
            params["is_video"] = "false"
            viewModel.setStateEvent(MainStateEvent.GetHomePageDataPostLogin,params)
        }
    }

    /**
     * A null view is ignored. Any exception thrown while adding is printed and swallowed,
     * including an uninitialized mBinding or a view that already has a parent.
     */
    fun attachView(view: View?) {
        if (view != null) {
            try {
                mBinding.widgetShuffleView.addView(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
