/*
 * Builds the earn screen. onCreateView inflates the layout, finds twenty-one views by id and wraps
 * them in a ProfileBinding, throwing as soon as one is absent. onViewCreated then reads that
 * binding, so mBinding must be assigned first. It wires click targets to ReferClickListener with
 * indexes 0 to 4 and shows the logged-in user's score. It also asks the feed view model for
 * section 27 data under "buckets", observes the result through StateObserver, fills the referral
 * link field when a link exists and logs an "Earn_clicked" analytics event. RewardTabListener
 * places this fragment in the reward screen and sets its callback.
 */
package app.certificate

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.StateObserver
import app.binding.ProfileBinding
import app.common.Analytics
import adapter.BucketLeaderBoardAdapter
import com.quameno.R
import com.quameno.business.domain.model.LoggedInUserSesssion
import com.quameno.framework.datasource.network.model.MainStateEvent
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.presentation.ui.feed.FeedViewModel
import com.quameno.framework.presentation.ui.referral.ReferralViewModel
import profile.ProfileAnalytics
import androidx.viewbinding.ViewBindings as ViewUtils

class EarnFragment : BaseFragment() {
    var sections = ArrayList<SectionListNetworkEntity>()

    private val referralViewModel: ReferralViewModel by viewModels()

    /**
     * viewModels() scopes this view model to the fragment itself, so each EarnFragment instance
     * gets its own params map and data state.
     */
    private val feedViewModel: FeedViewModel by viewModels()

    /**
     * Assigned only in onCreateView after every view lookup succeeds; any access before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ProfileBinding
    /**
     * Set by RewardTabListener to the hosting RewardFragment, which forwards onEarnComplete to its
     * own callback.
     */
    var callback: Callback? = null

    var helper: BucketLeaderBoardAdapter? = null

    interface Callback {
        fun onEarnComplete()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        val view = layoutInflater.inflate(R.layout.fragment_earn, container, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.bucketListRv
        // Each lookup first records its id in missingId, so a null result leaves the block via
        // return@bind with missingId naming that view. For example, if referUrlText is absent, the
        // lookups stop there and the error reports referUrlText.
        run bind@{
            val bucketListRv = ViewUtils.findChildViewById(view, R.id.bucketListRv) as RecyclerView?
                ?: return@bind
            missingId = R.id.bucketListTitle
            val bucketListTitle = ViewUtils.findChildViewById(view, R.id.bucketListTitle) as TextView?
                ?: return@bind
            missingId = R.id.bucketListView
            val bucketListView = ViewUtils.findChildViewById(view, R.id.bucketListView) as ConstraintLayout?
                ?: return@bind
            missingId = R.id.copyLinkText
            val copyLinkText = ViewUtils.findChildViewById(view, R.id.copyLinkText) as TextView?
                ?: return@bind
            missingId = R.id.facebookIcon
            val facebookIcon = ViewUtils.findChildViewById(view, R.id.facebookIcon) as CardView?
                ?: return@bind
            missingId = R.id.messangerIcon
            val messangerIcon = ViewUtils.findChildViewById(view, R.id.messangerIcon) as CardView?
                ?: return@bind
            missingId = R.id.orInviteViaText
            val orInviteViaText = ViewUtils.findChildViewById(view, R.id.orInviteViaText) as TextView?
                ?: return@bind
            missingId = R.id.pointsBadgeIv
            val pointsBadgeIv = ViewUtils.findChildViewById(view, R.id.pointsBadgeIv) as ImageView?
                ?: return@bind
            missingId = R.id.pointsEarnedTv
            val pointsEarnedTv = ViewUtils.findChildViewById(view, R.id.pointsEarnedTv) as TextView?
                ?: return@bind
            missingId = R.id.pointsTitleTv
            val pointsTitleTv = ViewUtils.findChildViewById(view, R.id.pointsTitleTv) as TextView?
                ?: return@bind
            missingId = R.id.referDetailSection
            val referDetailSection = ViewUtils.findChildViewById(view, R.id.referDetailSection) as ConstraintLayout?
                ?: return@bind
            missingId = R.id.referTitleTv
            val referTitleTv = ViewUtils.findChildViewById(view, R.id.referTitleTv) as TextView?
                ?: return@bind
            missingId = R.id.referUrlText
            val referUrlText = ViewUtils.findChildViewById(view, R.id.referUrlText) as EditText?
                ?: return@bind
            missingId = R.id.referralBannerIv
            val referralBannerIv = ViewUtils.findChildViewById(view, R.id.referralBannerIv) as ImageView?
                ?: return@bind
            missingId = R.id.referralRewardCl
            val referralRewardCl = ViewUtils.findChildViewById(view, R.id.referralRewardCl) as ConstraintLayout?
                ?: return@bind
            missingId = R.id.scrollView
            val scrollView = ViewUtils.findChildViewById(view, R.id.scrollView) as NestedScrollView?
                ?: return@bind
            missingId = R.id.shareAllIcon
            val shareAllIcon = ViewUtils.findChildViewById(view, R.id.shareAllIcon) as CardView?
                ?: return@bind
            missingId = R.id.shareEarnSummaryTv
            val shareEarnSummaryTv = ViewUtils.findChildViewById(view, R.id.shareEarnSummaryTv) as TextView?
                ?: return@bind
            missingId = R.id.shareEarnTv
            val shareEarnTv = ViewUtils.findChildViewById(view, R.id.shareEarnTv) as TextView?
                ?: return@bind
            missingId = R.id.twitterIcon
            val twitterIcon = ViewUtils.findChildViewById(view, R.id.twitterIcon) as CardView?
                ?: return@bind
            missingId = R.id.whatsappIcon
            val whatsappIcon = ViewUtils.findChildViewById(view, R.id.whatsappIcon) as CardView?
                ?: return@bind
            // The root view itself must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            mBinding = ProfileBinding(
                view as ConstraintLayout,
                bucketListRv, bucketListTitle, bucketListView, copyLinkText, facebookIcon,
                messangerIcon, orInviteViaText, pointsBadgeIv, pointsEarnedTv, pointsTitleTv,
                referDetailSection, referTitleTv, referUrlText, referralBannerIv, referralRewardCl,
                scrollView, shareAllIcon, shareEarnSummaryTv, shareEarnTv, twitterIcon,
                whatsappIcon
            )
            // Returns from onCreateView directly, so the throw below runs only when a lookup
            // returned null.
            return mBinding.root
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (mBinding.starImage as View?)?.setOnClickListener(ReferClickListener(this, 0))
        (mBinding.cardThree as View?)?.setOnClickListener(ReferClickListener(this, 1))
        (mBinding.cardOne as View?)?.setOnClickListener(ReferClickListener(this, 2))
        (mBinding.progressImage as View?)?.setOnClickListener(ReferClickListener(this, 3))

        val data = LoggedInUserSesssion.newInstance()?.loggedInUserData
        // The score is written only while the fragment has a context, is attached and added, and
        // the session holds user data.
        if (mContext != null && !isDetached && isAdded && data != null) {
            mBinding.subtitleView.text = data.score.toString()
        }

        // The section id goes into the view model's params before the feed request is raised with
        // the "buckets" key.
        feedViewModel.params["section_id"] = 27
        feedViewModel.setStateEvent(
            MainStateEvent.GetFeedData, "buckets"
        )

        // Observing with viewLifecycleOwner ties the subscription to this view's lifetime, so a
        // recreated view does not leave an older observer behind.
        feedViewModel.dataState.observe(viewLifecycleOwner, StateObserver(this))

        val user = LoggedInUserSesssion.newInstance()?.loggedInUserData
        // Requires a non-null, non-empty link. A null user makes the first check fail, and a link
        // of "" has length 0 and is skipped.
        if (user?.referral_link != null && user?.referral_link?.length != 0) {

            (mBinding.divider as EditText).setText(user?.referral_link)
            (mBinding.divider as EditText).setInputType(InputType.TYPE_NULL)
            (mBinding.divider as EditText).setTextIsSelectable(true)
            (mBinding.divider as EditText).setOnKeyListener(null)

            // The EditText above shows the link with InputType.TYPE_NULL so no keyboard opens,
            // stays selectable for copying and has its key listener cleared; the title view then
            // gets index 4.
            mBinding.titleView.setOnClickListener(ReferClickListener(this, 4))
        }
        // The analytics event is built from the session user and sent only when that user exists;
        // without one nothing is logged.
        LoggedInUserSesssion.newInstance()?.loggedInUserData?.let { u ->
            val eventMap =
                ProfileAnalytics.createEvent(
                    5,
                    Analytics,
                    u
                )
            Analytics.appAnalytics.trackEvent("Earn_clicked", eventMap)
        }
    }

    override fun clearViews() {

    }
}
