/*
 * Shows the home page's banner carousel and handles taps on its items. onCreateView binds the
 * title, pager and dots views into mBinding, and onViewCreated fills the pager from homePageData,
 * which must be set before the view is created. While the fragment is resumed, a Timer posts a
 * DeferredAction to the main thread, first after 1.5 s and then every 5 s. Taps come back through
 * onShare, which picks one action from the item's string and action type: VIP or pledge
 * navigation, the quiz list, feedback, a system download, a web view or the sign-in dialog.
 */
package app.banner

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import adapter.WidgetSectionAdapter
import analytics.UserPreferences.PreferenceKey
import app.auth.AuthFragment
import app.bridge.DeferredAction
import app.common.Analytics
import app.common.MediaHelper
import app.binding.MainLayoutBinding
import com.google.gson.Gson
import com.quameno.R
import com.quameno.business.domain.model.HomePageMappedData
import com.quameno.business.domain.model.ShareModel
import com.quameno.framework.datasource.network.model.FeedbackEntity
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.presentation.activity.WebViewActivity
import com.quameno.framework.presentation.ui.banner.ShareViewModel
import com.quameno.framework.presentation.ui.feedback.FeedbackActivity
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import com.quameno.framework.presentation.ui.quiz.QuizListActivity
import com.quameno.framework.util.DotsIndicator
import app.base.BaseFragment
import analytics.AnalyticsEvent
import java.util.Timer

class BannerFragment : BaseFragment(), BannerActionListener, WidgetSectionAdapter.ShareListener {

    /**
     * Set in onCreateView, so reading it any earlier throws; BannerPageChangeListener also reads
     * its container.
     */
    lateinit var mBinding: MainLayoutBinding
    /**
     * If this is null when the view is created, the pager gets no adapter and no page listener.
     */
    @JvmField var homePageData: HomePageMappedData? = null
    private val shareViewModel: ShareViewModel by viewModels()
    /**
     * Non-null only between onResume and onPause.
     */
    private var timer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_banner, container, false)
        // Tracks which required child view is missing for the error message
        var missingId = R.id.bannerTitle
        // Each lookup changes missingId before the next one, so a failure names the first view
        // that is absent.
        val bannerTitle = ViewBindings.findChildViewById<TextView>(view, R.id.bannerTitle)
        if (bannerTitle != null) {
            missingId = R.id.bannerViewPager
            val bannerViewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.bannerViewPager)
            if (bannerViewPager != null) {
                missingId = R.id.dotsIndicator
                val container1 = ViewBindings.findChildViewById<DotsIndicator>(view, R.id.dotsIndicator)
                if (container1 != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws; it is
                    // passed both as the root and as the last binding view.
                    val constraintRoot = view as ConstraintLayout
                    mBinding = MainLayoutBinding(constraintRoot, bannerTitle, bannerViewPager, container1, constraintRoot)
                    return mBinding.root
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // A cancelled java.util.Timer cannot be scheduled again, so it is dropped here and
        // onResume builds a new one.
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()
        // Timer runs its tasks on its own background thread, so each run is posted to the main
        // looper before it touches UI-side code.
        val handler = Handler(Looper.getMainLooper())
        val task = DeferredAction(this)
        timer =  Timer()
        timer?.schedule(HandlerPostTask(handler, task), 1500, 5000)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homePageData?.let {
            if (it.sectionItem.isNotEmpty()) {
                mBinding.bannerViewPager.visibility = View.VISIBLE
                it.galleryItem.run {
                    if (title != null && title.isNotEmpty() && nameShown) {
                        mBinding.bannerTitle.visibility = View.GONE
                    } else {
                        mBinding.bannerTitle.visibility = View.GONE
                    }
                    mBinding.bannerTitle.text = it.galleryItem.sectionType
                }

                // The JSON round trip turns sectionItem into SectionListNetworkEntity objects, and
                // the type token keeps the generic list type that erasure would drop.
                val gson = Gson()
                val type = SectionListTypeToken().type
                val mentorSectionList = gson.fromJson<ArrayList<SectionListNetworkEntity>>(gson.toJson(it.sectionItem), type)
                // The fragment is passed as both listeners, so taps on banner items come back to
                // onShare here.
                mBinding.bannerViewPager.adapter = WidgetSectionAdapter("is_banner", mentorSectionList, it.galleryItem, this, shareListener = this)
                (mBinding.container as DotsIndicator).updateDotCount(it.sectionItem.size)

                // With clipping off and up to three offscreen pages kept on each side, pages next
                // to the current one can be drawn in the pager's padding.
                mBinding.bannerViewPager.clipToPadding = false
                mBinding.bannerViewPager.clipChildren = false
                mBinding.bannerViewPager.offscreenPageLimit = 3
                mBinding.bannerViewPager.setCurrentItem(INITIAL_POSITION, false)
                val pageChangeListener = BannerPageChangeListener(this@BannerFragment)
                mBinding.bannerViewPager.registerOnPageChangeCallback(pageChangeListener)
            } else {
                mBinding.bannerViewPager.visibility = View.GONE
            }
        }
        // Registered whether or not there is banner data, and tied to the view's lifecycle.
        shareViewModel.primaryState.observe(viewLifecycleOwner, ProfileStateObserver)
    }
    /**
     * The checks run in order and the first match wins: "vip" and "popup" must match the whole
     * string ignoring case, and the rest only need to appear in it. For example, "Daily_Quiz" goes
     * to the quiz branch, and so would a URL that contains "quiz".
     */
    override fun onShare(sectionListItem: String?, mediaType: String?, actionType: String?) {
        val loggedInKey = PreferenceKey.IS_LOGGEDIN

        // Actions work only inside NavigationActivity.
        if (activity !is NavigationActivity)
            return

        if (sectionListItem.isNullOrEmpty())
            return

        if (sectionListItem.equals("vip", ignoreCase = true)) {
            val mainActivity = activity as? NavigationActivity
            if (mainActivity != null) {
                val cm = mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                val isConnected = activeNetwork != null && activeNetwork.isConnected
                // When offline, the user only sees a toast and no navigation happens.
                if (!isConnected) {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.please_connect_your_internet), Toast.LENGTH_LONG).show()
                }
                if (isConnected) {
                    mainActivity.run {
                        // Popping back to home while keeping it leaves the VIP screen directly
                        // above home.
                        navController.popBackStack(R.id.nav_home, false)
                        navController.navigate(vipDestination(), null, null)
                        checkVipMenuItem()
                    }
                }
            }
        } else if (sectionListItem.equals("popup", ignoreCase = true)) {
            // A logged-in user gets no action for "popup".
            if (!loggedInKey.getBoolean())
                showSignInDialog(1)
        } else if (sectionListItem.contains("quiz", ignoreCase = true)) {
            if (!loggedInKey.getBoolean()) {
                showSignInDialog(1)
            } else if (mediaType != null) {
                // startActivity needs an attached fragment, so the quiz list is not opened while
                // detaching or removing.
                if (isAdded && !isDetached && !isRemoving && activity != null) {
                    with(Analytics) {
                        AnalyticsEvent().apply {
                            put("OS version", Build.VERSION.SDK_INT)
                            put("app_version", "2.7.2")
                        }.also { appAnalytics.trackEvent("Quiz Banner clicked", it) }
                    }
                    val intent = Intent(activity, QuizListActivity::class.java)
                    intent.putExtra("quiz_screen", mediaType)
                    startActivity(intent)
                }
            }
        } else if (sectionListItem.contains("upnumber1", ignoreCase = true)) {
            if (!loggedInKey.getBoolean()) {
                showSignInDialog(1)
            } else {
                val gson = Gson()
                // A default FeedbackEntity is stored as JSON before FeedbackActivity opens.
                PreferenceKey.PREF_FEEDBACK.putString(gson.toJson(FeedbackEntity()))
                val intent = Intent(context, FeedbackActivity::class.java)
                startActivity(intent)
            }
        } else if (sectionListItem.contains("gotv_pledge", ignoreCase = true)) {
            if (!loggedInKey.getBoolean()) {
                showSignInDialog(1)
            } else {
                val mainActivity = activity as NavigationActivity?
                mainActivity?.run {
                    navController.popBackStack(R.id.nav_home, false)
                    navController.navigate(R.id.nav_pledge, null, null)
                }
            }
        } else {
            // In this fallback the string is treated as a URL. The download and web checks are
            // separate, so an actionType containing both words queues a download and also opens
            // the web view.
            if (actionType != null && actionType.contains("download", ignoreCase = true)) {
                if (!loggedInKey.getBoolean()) {
                    showSignInDialog(1)
                } else {
                    // This throws if the fragment is not attached.
                    val downloadContext = context!!
                    // Queues the banner image with the system download manager
                    try {
                        val downloadManager = downloadContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                        val uri = Uri.parse(sectionListItem.replace(" ", "%20"))
                        if (downloadManager != null) {
                            val request = DownloadManager.Request(uri)
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                                .setAllowedOverRoaming(false)
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            // The enqueue id is kept in MediaHelper.fileDownloadId so the finished
                            // download can be matched later.
                            MediaHelper.fileDownloadId = downloadManager.enqueue(request)
                        }
                    } catch (e: Exception) {
                        // A failure is only printed, and the user sees nothing.
                        e.printStackTrace()
                    }
                }
            }

            if (actionType != null && actionType.contains("web", ignoreCase = true)) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("action_url",sectionListItem)
                startActivity(intent)
            } else if (!loggedInKey.getBoolean() && !(actionType != null && actionType.contains("download", ignoreCase = true))) {
                showSignInDialog(1)
            }
        }
    }
    /**
     * loginType is passed to AuthFragment as SIGNIN_PAGE_TYPE, and every caller in this class
     * passes 1. requireActivity throws if the fragment is not attached.
     */
    fun showSignInDialog(loginType: Int) {
        val activity = requireActivity()
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        if (!isConnected) {
            Toast.makeText(activity, activity.getString(R.string.please_connect_your_internet), Toast.LENGTH_LONG).show()
        }

        // The dialog appears only when online and attached, and it is shown in the child fragment
        // manager with an empty tag.
        if (isConnected && isAdded && !isDetached && !isRemoving) {
            val bundle = Bundle()
            bundle.putInt("SIGNIN_PAGE_TYPE", loginType)
            AuthFragment().apply {
                arguments = bundle
            }.show(childFragmentManager, "")

        }
    }

    override fun onBannerAction(argument1: String, actionType: String?) {
    }

    override fun onShareRequested(model: ShareModel?, galleryId: String?) {

    }

    companion object {
        /**
         * The first page, selected without smooth scrolling.
         */
        const val INITIAL_POSITION = 0
    }
}
