/*
 * Builds the screen for an incomplete VIP profile. onCreateView looks up each required view by ID,
 * failing fast with the resource name if one is absent, and packs the views into a
 * ScoreCardsBinding kept in mBinding. onViewCreated then logs a "Profile Incomplete" event and
 * observes the profile, loading it for logged-in users. It also finds the BottomSheetBehavior on
 * the sheet view and hides it, fills the ViewPager2 with a VipLevelAdapter, attaches the page
 * indicator, and adds the rewards FAQ fragment once. The fragment passes itself to the adapter as
 * its OnVipItemClickListener, and onItemClick swaps the sheet's FAQ and icon for the chosen level
 * and toggles the sheet. Both lateinit fields must be set by these lifecycle calls before any item
 * click arrives.
 */
package app.certificate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import adapter.OnVipItemClickListener
import adapter.VipLevelAdapter
import app.banner.ProfileStateObserver
import app.base.BaseFragment
import app.base.ViewClickHandler
import app.common.Analytics
import app.faq.FaqFragment
import app.binding.OptionsBinding
import app.binding.ScoreCardsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quameno.R
import com.quameno.framework.datasource.network.model.ProfileStateEvent
import com.quameno.framework.presentation.ui.profile.ProfileViewModel
import com.quameno.business.domain.model.LoggedInUserSesssion
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher as IndicatorStrategy
import profile.ProfileAnalytics
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import analytics.UserPreferences
import androidx.viewbinding.ViewBindings as ViewLookup

class VipIncompleteFragment : BaseFragment(),OnVipItemClickListener {
    /**
     * Set in onCreateView and read by onViewCreated and onItemClick; reading it before
     * onCreateView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ScoreCardsBinding
    /**
     * Taken from the sheet view's CoordinatorLayout params in onViewCreated; onItemClick reads it,
     * so a click before then throws.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes along with the
     * fragment.
     */
    val viewModel: ProfileViewModel by viewModels()

    /**
     * Uses replace rather than add, so each call swaps out whatever FAQ the sheet container held;
     * commit schedules the transaction to run after this method returns.
     */
    private fun showFaqSheet(jsonFileName: String) {
        val fragment = FaqFragment().apply {
            this.jsonFileName = jsonFileName
            this.sourceScreen = "bottom_sheet"
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.frag_bottom_sheet_faq, fragment)
            .commit()
    }

    override fun onItemClick(position: Int) {
        val state = bottomSheetBehavior.state
        // The target comes from the state before any change: expanded gives collapsed, and every
        // other state, hidden included, gives expanded, so the first tap after onViewCreated opens
        // the sheet.
        val newState = if (state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED

        // Each known position picks a level FAQ file and matching icon, and mContext!! throws if
        // mContext is null. Any other position loads nothing but still toggles the sheet.
        when (position) {
            0 -> {
                showFaqSheet("vip_level_vip.json")
                ((mBinding.shareScore as OptionsBinding).secondaryIcon as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(mContext!!, R.drawable.ic_leaderboard_vip)
                )
            }
            1 -> {
                showFaqSheet("vip_level_superstar.json")
                ((mBinding.shareScore as OptionsBinding).secondaryIcon as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(mContext!!, R.drawable.ic_leaderboard_superstar)
                )
            }
            2 -> {
                showFaqSheet("vip_level_icon.json")
                ((mBinding.shareScore as OptionsBinding).secondaryIcon as ImageView).setImageDrawable(
                    AppCompatResources.getDrawable(mContext!!, R.drawable.ic_leaderboard_icon)
                )
            }
        }

        bottomSheetBehavior.state = newState
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater argument,
        // without attaching to the container.
        val rootView = layoutInflater.inflate(R.layout.fragment_vip_incomplete, container, false)

        // Reports a required child view that is absent from the inflated layout
        fun missingView(parent: View, id: Int): Nothing {
            // Returns Nothing, so each ?: below yields a non-null view; the message carries the
            // ID's full resource name in package:id/entry form.
            val resourceName = parent.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Each lookup casts to a nullable type. A missing view becomes null and reaches
        // missingView, while a view of the wrong class throws ClassCastException instead.
        val becomeVipSectionCl = ViewLookup.findChildViewById(rootView, R.id.becomeVipSectionCl) as ConstraintLayout?
            ?: missingView(rootView, R.id.becomeVipSectionCl)
        val becomeVipSectionTv = ViewLookup.findChildViewById(rootView, R.id.becomeVipSectionTv) as TextView?
            ?: missingView(rootView, R.id.becomeVipSectionTv)
        val completeProfileIv = ViewLookup.findChildViewById(rootView, R.id.completeProfileIv) as ImageView?
            ?: missingView(rootView, R.id.completeProfileIv)
        val completeProfileSummary = ViewLookup.findChildViewById(rootView, R.id.completeProfileSummary) as TextView?
            ?: missingView(rootView, R.id.completeProfileSummary)
        val completeProfileTitle = ViewLookup.findChildViewById(rootView, R.id.completeProfileTitle) as TextView?
            ?: missingView(rootView, R.id.completeProfileTitle)
        val faqSection = ViewLookup.findChildViewById(rootView, R.id.faqSection) as ConstraintLayout?
            ?: missingView(rootView, R.id.faqSection)
        val faqTitle = ViewLookup.findChildViewById(rootView, R.id.faqTitle) as TextView?
            ?: missingView(rootView, R.id.faqTitle)
        val fragFaq = ViewLookup.findChildViewById(rootView, R.id.frag_faq) as FrameLayout?
            ?: missingView(rootView, R.id.frag_faq)
        val invitationSectionIv = ViewLookup.findChildViewById(rootView, R.id.invitationSectionIv) as ImageView?
            ?: missingView(rootView, R.id.invitationSectionIv)
        // The sheet is taken as a plain View because its image and FAQ container are searched
        // inside it rather than in the root; it is cast to ConstraintLayout next.
        val layoutBottomSheetVip = ViewLookup.findChildViewById<View>(rootView, R.id.layout_bottom_sheet_vip)
            ?: missingView(rootView, R.id.layout_bottom_sheet_vip)
        val bottomSheet = layoutBottomSheetVip as ConstraintLayout
        val bottomSheetIv = ViewLookup.findChildViewById(layoutBottomSheetVip, R.id.bottomSheetIv) as ImageView?
            ?: missingView(layoutBottomSheetVip, R.id.bottomSheetIv)
        val fragBottomSheetFaq = ViewLookup.findChildViewById(layoutBottomSheetVip, R.id.frag_bottom_sheet_faq) as FrameLayout?
            ?: missingView(layoutBottomSheetVip, R.id.frag_bottom_sheet_faq)
        // The sheet view fills the first two slots, and its image and FAQ container fill the last
        // two.
        val bottomSheetBinding = OptionsBinding(bottomSheet, bottomSheet, bottomSheetIv, fragBottomSheetFaq)
        val nestedScrollView = ViewLookup.findChildViewById(rootView, R.id.nestedScrollView) as NestedScrollView?
            ?: missingView(rootView, R.id.nestedScrollView)
        val notificationIv = ViewLookup.findChildViewById(rootView, R.id.notificationIv) as ImageView?
            ?: missingView(rootView, R.id.notificationIv)
        val notificationSummary = ViewLookup.findChildViewById(rootView, R.id.notificationSummary) as TextView?
            ?: missingView(rootView, R.id.notificationSummary)
        val notificationTitle = ViewLookup.findChildViewById(rootView, R.id.notificationTitle) as TextView?
            ?: missingView(rootView, R.id.notificationTitle)
        val rewardsIv = ViewLookup.findChildViewById(rootView, R.id.rewardsIv) as ImageView?
            ?: missingView(rootView, R.id.rewardsIv)
        val rewardsSectionCl = ViewLookup.findChildViewById(rootView, R.id.rewardsSectionCl) as ConstraintLayout?
            ?: missingView(rootView, R.id.rewardsSectionCl)
        val scrollingIndicator = ViewLookup.findChildViewById(rootView, R.id.scrollingIndicator) as ScrollingPagerIndicator?
            ?: missingView(rootView, R.id.scrollingIndicator)
        val shareIv = ViewLookup.findChildViewById(rootView, R.id.shareIv) as ImageView?
            ?: missingView(rootView, R.id.shareIv)
        val shareSummary = ViewLookup.findChildViewById(rootView, R.id.shareSummary) as TextView?
            ?: missingView(rootView, R.id.shareSummary)
        val shareTitle = ViewLookup.findChildViewById(rootView, R.id.shareTitle) as TextView?
            ?: missingView(rootView, R.id.shareTitle)
        val vipLevelCl = ViewLookup.findChildViewById(rootView, R.id.vipLevelCl) as ConstraintLayout?
            ?: missingView(rootView, R.id.vipLevelCl)
        val vipLevelRv = ViewLookup.findChildViewById(rootView, R.id.vipLevelRv) as ViewPager2?
            ?: missingView(rootView, R.id.vipLevelRv)
        val vipLevelTv = ViewLookup.findChildViewById(rootView, R.id.vipLevelTv) as TextView?
            ?: missingView(rootView, R.id.vipLevelTv)
        val winPointsSectionCl = ViewLookup.findChildViewById(rootView, R.id.winPointsSectionCl) as ConstraintLayout?
            ?: missingView(rootView, R.id.winPointsSectionCl)

        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val coordinatorLayout = rootView as CoordinatorLayout
        mBinding = ScoreCardsBinding(
            coordinatorLayout, becomeVipSectionCl, becomeVipSectionTv, completeProfileIv,
            completeProfileSummary, completeProfileTitle, faqSection, faqTitle, fragFaq,
            invitationSectionIv, bottomSheetBinding, nestedScrollView, notificationIv,
            notificationSummary, notificationTitle, rewardsIv, rewardsSectionCl, scrollingIndicator,
            shareIv, shareSummary, shareTitle, vipLevelCl, vipLevelRv, vipLevelTv, winPointsSectionCl
        )
        return coordinatorLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoggedInUserSesssion.newInstance()?.loggedInUserData?.mobile
        val analytics = Analytics
        val user = LoggedInUserSesssion.newInstance()?.loggedInUserData
        // Sent only when user data exists, once per view creation.
        user?.let {
            val event = ProfileAnalytics.createEvent(5, analytics, it)
            analytics.appAnalytics.trackEvent("Profile Incomplete", event)
        }

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again on the next onViewCreated.
        viewModel.profileState.observe(viewLifecycleOwner, ProfileStateObserver)
        // A profile load is requested only for logged-in users; otherwise no load starts here.
        if (UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean())
        { viewModel.loadProfile(ProfileStateEvent.GetUserProfileData) }

        (mBinding.greetingsIv as View).setOnClickListener(ViewClickHandler(this))

        // The callback ignores every event, so registering it changes no behaviour of the sheet.
        val callback = BottomSheetStateCallback()

        val bottomSheet = (mBinding.shareScore as OptionsBinding).primaryIcon as View
        val params = bottomSheet.layoutParams
        // require throws IllegalArgumentException with these messages if the view is not a direct
        // CoordinatorLayout child or carries another kind of behavior.
        require(params is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
        val sheetBehavior = params.behavior
        require(sheetBehavior is BottomSheetBehavior<*>) { "The view is not associated with BottomSheetBehavior" }
        // The type argument cannot be checked at run time, so only BottomSheetBehavior itself was
        // verified above.
        @Suppress("UNCHECKED_CAST")
        bottomSheetBehavior = sheetBehavior as BottomSheetBehavior<ConstraintLayout>
        // Starts hidden; the first onItemClick finds a non-expanded state and expands it.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(callback)


        val viewPager = mBinding.thirtyDayPerfScore as ViewPager2
        viewPager.adapter = VipLevelAdapter(this)
        // With clipping off, pages next to the current one can draw beyond the pager's padding,
        // and the limit of 3 keeps up to three pages on each side laid out.
        viewPager.clipToPadding = false
        viewPager.clipChildren = false
        viewPager.offscreenPageLimit = 3
        // Passing false jumps to the first page without a scroll animation.
        viewPager.setCurrentItem(0, false)
        (mBinding.shareIv as ScrollingPagerIndicator).attachToPager(viewPager, IndicatorStrategy())

        // FAQ
        val faqFragment = FaqFragment().apply {
            // The fragment is built on every call but added only when frag_faq holds nothing.
            jsonFileName = "reward_json.json"
            sourceScreen = ""
        }
        // After a configuration change the restored child already sits in frag_faq, so this check
        // keeps a second copy from being added.
        if (childFragmentManager.findFragmentById(R.id.frag_faq) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.frag_faq, faqFragment)
                .commit()
        }
    }
}
