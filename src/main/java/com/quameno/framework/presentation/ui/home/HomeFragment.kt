/*
 * Builds the home screen by binding each child container of the home layout by hand, then chooses
 * between two tabs. The home tab places HomeFragment2 in the post-login container, and the explore
 * tab sends HomeViewModel a GetExploreData event. Preference flags drive the flow: a first explore
 * launch forces the explore tab once, and a referral arrival opens AuthFragment for a signed-out
 * user; both flags are cleared once acted on. Page data is observed for the view's lifetime. The
 * host activity must be a NavigationActivity, because several methods cast to it.
 */
package com.quameno.framework.presentation.ui.home

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import app.common.AnalyticsHelper
import app.auth.AuthFragment
import app.base.StateObserver
import app.binding.MainContainerBinding
import app.binding.PairLayoutBinding
import app.binding.PrivacyViewBinding
import app.common.Analytics
import app.common.ShareHelper
import analytics.AnalyticsEvent
import app.home.BaseHomeFragment
import app.home.CallActivityEventJob
import app.home.HomeFragment2
import kotlinx.coroutines.launch
import analytics.UserPreferences
import app.interactors.ActivityTrackRepository
import com.quameno.R
import com.quameno.business.domain.model.HomePageMappedData
import com.quameno.framework.datasource.network.model.MainStateEvent
import com.quameno.framework.presentation.ui.navigation.NavigationActivity

class HomeFragment :BaseHomeFragment(){

    companion object{
        const val INITIAL_FLAG = 0
    }

    val viewModel: HomeViewModel by viewModels()
    lateinit var mBinding: MainContainerBinding
    /**
     * 0 selects the home tab and 1 the explore tab. onViewCreated may switch it to 1, and onResume
     * reads it to check the matching menu item.
     */
    var tabIndex : Int = 0
    var sourceName : String = ""
    /**
     * Replaced with a fresh empty list on every onViewCreated.
     */
    var pageItems = ArrayList<HomePageMappedData>()

    /**
     * A null view is ignored. Any exception from adding to the bottom bar, such as the
     * IllegalStateException a ViewGroup throws for a child that already has a parent, is printed
     * and swallowed, so a failed banner does not crash the screen.
     */
    fun addBannerView(view: View?){
            if (view != null) {
                try {
                    (mBinding.bottomBar).addView(view)
                }catch (e : Exception){
                    e.printStackTrace()
                }

            }
    }

    /**
     * The loading placeholder always ends here: the shimmer is stopped and hidden whatever value
     * visible has.
     */
    fun setContentVisible(visible: Boolean) {
        (mBinding.privacyHolder.secondaryView as ShimmerFrameLayout).stopShimmer()
        (mBinding.privacyHolder.secondaryView as View).visibility = View.GONE
        // The scroll container and fifth frame follow visible, while secondLayout takes the
        // opposite state. For example, visible = false hides both and shows secondLayout.
        mBinding.scrollContainer.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.fifthFrame.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.topLayout.secondLayout.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the view is only inflated here and the fragment system adds
        // the returned root to container.
        val view  = layoutInflater.inflate(R.layout.fragment_home,container,false)
        // Every child view is required; the id of the first missing one is reported
        var missingId = R.id.banner_frag
        // Before each lookup, missingId is set to the id about to be searched. If banner_frag and
        // banner_manifesto resolve but bucket_frag returns null, the chain stops and the exception
        // at the end names bucket_frag.
        val bannerFrag = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner_frag)
        if (bannerFrag != null) {
            missingId = R.id.banner_manifesto
            val bannerManifesto = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner_manifesto)
            if (bannerManifesto != null) {
                missingId = R.id.bucket_frag
                val bucketFrag = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bucket_frag)
                if (bucketFrag != null) {
                    missingId = R.id.feed_frag
                    val feedFrag = ViewBindings.findChildViewById<FrameLayout>(view, R.id.feed_frag)
                    if (feedFrag != null) {
                        missingId = R.id.greeting_frag
                        val greetingFrag = ViewBindings.findChildViewById<FrameLayout>(view, R.id.greeting_frag)
                        if (greetingFrag != null) {
                            missingId = R.id.layout_no_data
                            val noDataView = ViewBindings.findChildViewById<View>(view, R.id.layout_no_data)
                            if (noDataView != null) {
                                // layout_no_data must be a ConstraintLayout; otherwise this cast
                                // throws ClassCastException instead of reaching the missing-view
                                // error.
                                val noDataLayout = noDataView as ConstraintLayout
                                val noDataBinding = PairLayoutBinding(noDataLayout, noDataLayout, 0)
                                missingId = R.id.layout_shimmer
                                val shimmerView = ViewBindings.findChildViewById<View>(view, R.id.layout_shimmer)
                                if (shimmerView != null) {
                                    // The shimmer placeholder bound here is the one
                                    // setContentVisible later stops through
                                    // privacyHolder.secondaryView.
                                    val shimmerBinding = PrivacyViewBinding.bind(shimmerView)
                                    missingId = R.id.leader_frag
                                    val leaderFrag = ViewBindings.findChildViewById<FrameLayout>(view, R.id.leader_frag)
                                    if (leaderFrag != null) {
                                        missingId = R.id.post_login_frag
                                        val postLoginFrag = ViewBindings.findChildViewById<FrameLayout>(view, R.id.post_login_frag)
                                        if (postLoginFrag != null) {
                                            missingId = R.id.quiz_frag
                                            val quizFrag = ViewBindings.findChildViewById<FrameLayout>(view, R.id.quiz_frag)
                                            if (quizFrag != null) {
                                                missingId = R.id.referral_frag
                                                val referralFrag = ViewBindings.findChildViewById<FrameLayout>(view, R.id.referral_frag)
                                                if (referralFrag != null) {
                                                    missingId = R.id.report_frag
                                                    val reportFrag = ViewBindings.findChildViewById<FrameLayout>(view,
                                                        R.id.report_frag)
                                                    if (reportFrag != null) {
                                                        missingId = R.id.ringtone_frag
                                                        val ringtoneFrag = ViewBindings.findChildViewById<FrameLayout>(view,
                                                            R.id.ringtone_frag)
                                                        if (ringtoneFrag != null) {
                                                            missingId = R.id.scrollView
                                                            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view,
                                                                R.id.scrollView)
                                                            if (scrollView != null) {
                                                                missingId = R.id.testimonials_frag
                                                                val testimonialsFrag = ViewBindings.findChildViewById<FrameLayout>(view,
                                                                    R.id.testimonials_frag)
                                                                if (testimonialsFrag != null) {
                                                                    missingId = R.id.trending_frag
                                                                    val trendingFrag = ViewBindings.findChildViewById<FrameLayout>(view,
                                                                        R.id.trending_frag)
                                                                    if (trendingFrag != null) {
                                                                        missingId = R.id.whatsapp_frag
                                                                        val whatsappFrag = ViewBindings.findChildViewById<FrameLayout>(view,
                                                                            R.id.whatsapp_frag)
                                                                        if (whatsappFrag != null) {
                                                                            missingId = R.id.widgetShuffleView
                                                                            val widgetShuffleView = ViewBindings.findChildViewById<LinearLayout>(view,
                                                                                R.id.widgetShuffleView)
                                                                            if (widgetShuffleView != null) {
                                                                                // Reached only when every lookup above succeeds. The
                                                                                // inflated root must also be a ConstraintLayout for
                                                                                // this cast.
                                                                                mBinding = MainContainerBinding(view as ConstraintLayout,
                                                                                    bannerFrag, bannerManifesto, bucketFrag, feedFrag,
                                                                                    greetingFrag, noDataBinding, shimmerBinding, leaderFrag, postLoginFrag,
                                                                                    quizFrag, referralFrag, reportFrag, ringtoneFrag,
                                                                                    scrollView, testimonialsFrag, trendingFrag, whatsappFrag,
                                                                                    widgetShuffleView)
                                                                                // pageId is set to 1 only on this success path, just
                                                                                // before the root view is returned.
                                                                                ActivityTrackRepository.pageId.value = 1
                                                                                return mBinding.rootLayout
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls out of the nested ifs to this point, and getResourceName turns
        // missingId into the full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this fragment re-checks the navigation item for
        // the current tab: home for 0 and explore for any other value.
        if(tabIndex==0){
            (requireActivity() as NavigationActivity).checkHomeMenuItem()
        }else{
            (requireActivity() as NavigationActivity).checkExploreMenuItem()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ShareHelper receives this fragment's resources before the base class's onViewCreated
        // runs.
        ShareHelper.setResources(resources)
        super.onViewCreated(view, savedInstanceState)

        val analytics = AnalyticsEvent()
        // The event gets device info, which is the SDK level under the OS version key plus a fixed
        // app version string. It is then tracked each time the view is created.
        AnalyticsHelper.addDeviceInfo(Build.VERSION.SDK_INT, analytics, "OS version",
            "app_version", "2.7.2")

        Analytics.appAnalytics.trackEvent("Home Page Clicked",analytics)

        pageItems = ArrayList<HomePageMappedData>()
        // The initial-explore flag is read here before it is cleared below. On that first launch
        // the explore label is used even though tabIndex is still 0, and the home label appears
        // only for tab 0 without the flag.
        if(tabIndex==0 && !UserPreferences.PreferenceKey.IS_INITIAL_EXPLORE_LAUNCH.getBoolean()){
            (requireActivity() as NavigationActivity).updateProfileImage(getString(R.string.menu_home))
        }else{
            (requireActivity() as NavigationActivity).updateProfileImage(getString(R.string.menu_explore))
        }
        // RINGTONE_HOMEPAGE_POSITION is reset to -1 whenever the view is created.
        UserPreferences.PreferenceKey.RINGTONE_HOMEPAGE_POSITION.putLong(-1)
        // Observing with viewLifecycleOwner ties the StateObserver to the view, so it is removed
        // when the view is destroyed and a recreated view does not gain a duplicate.
        viewModel.pageData.observe(viewLifecycleOwner, StateObserver(this))
        // Forces the explore tab once. The flag is cleared right after, so later view creations
        // keep whatever tabIndex already holds.
        if(UserPreferences.PreferenceKey.IS_INITIAL_EXPLORE_LAUNCH.getBoolean()){
            tabIndex = 1
            UserPreferences.PreferenceKey.IS_INITIAL_EXPLORE_LAUNCH.putBoolean(false)
        }
        when(tabIndex)
        {
            0->{
                val databindings = HomeFragment2()
                databindings.mode = 0
                // After recreation the child fragment manager already holds the restored fragment
                // in post_login_frag, so this check keeps a fresh HomeFragment2 from replacing it.
                if (childFragmentManager.findFragmentById(R.id.post_login_frag) == null) {
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.post_login_frag,
                            databindings
                        )
                        .commit()
                }
            }
            1->{
                // The explore tab puts nothing into post_login_frag; it only sends GetExploreData
                // to the view model with a null second argument.
                viewModel.setStateEvent(MainStateEvent.GetExploreData,null)
            }
        }
        val is_from_referral = UserPreferences.PreferenceKey.IS_FROM_REFERRAL_CODE
        // The sign-in dialog appears only for a signed-out user who arrives with the referral flag
        // set.
        if(!UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean()&& is_from_referral.getBoolean()){
            AuthFragment()
            .show(childFragmentManager, "")
        }
        // The flag is cleared in every case, so the referral dialog is offered at most once each
        // time the flag is set, even when the user is signed in.
        is_from_referral.putBoolean(false)

        // Launched in the view model's scope rather than the view's, so the job keeps running
        // across view recreation until the view model is cleared.
        viewModel.viewModelScope.launch {
            CallActivityEventJob(viewModel).invoke()
        }



    }

}
