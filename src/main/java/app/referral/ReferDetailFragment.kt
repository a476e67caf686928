/*
 * Shows the refer-and-earn screen and starts its data load. onCreateView inflates the layout,
 * looks up each required child view and packs them into mBinding, which every later step reads.
 * onViewCreated attaches a ReferralShareClickListener with its own action code to each share icon
 * and to the invite button. It then observes the view model's referral state for the view's
 * lifetime, asks for the referral data and logs a screen event. hideShimmer replaces the loading
 * placeholder with either the content or the no-data layout, and it needs mBinding to be set
 * first.
 */
package app.referral

import android.os.Build
import android.os.Bundle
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
import analytics.AnalyticsEvent
import app.base.StateObserver
import app.binding.CardListBinding
import app.binding.PairLayoutBinding
import app.binding.PrivacyViewBinding
import app.common.Analytics
import androidx.viewbinding.ViewBindings as ViewUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.quameno.R
import com.quameno.framework.datasource.network.model.ReferralStateEvent
import com.quameno.framework.presentation.ui.referral.ReferralViewModel

class ReferDetailFragment : HiltDelegatedFragment() {

    /**
     * Set only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException. It is public because ReferralShareClickListener reads
     * referUrlText through it.
     */
    lateinit var mBinding: CardListBinding

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but is not
     * shared with the activity or with sibling fragments.
     */
    private val viewModel: ReferralViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // Attaching it here as well would give it a parent twice.
        val view = layoutInflater.inflate(R.layout.fragment_refer_detail,container,false)
        // Looks up a required child view and fails with its resource name when it is missing
        val requireChild: (Int) -> View = { id ->
            ViewUtils.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
        // Each lookup throws at creation if the id is missing, and each cast throws
        // ClassCastException if the view's type differs. A layout change must therefore keep both
        // the id and the widget type.
        val cardView = requireChild(R.id.cardView) as CardView
        val copyLinkText = requireChild(R.id.copyLinkText) as TextView
        val facebookIcon = requireChild(R.id.facebookIcon) as CardView
        val inviteNowButton = requireChild(R.id.inviteNowButton) as CardView
        val noDataRoot = requireChild(R.id.layout_no_data) as ConstraintLayout
        // The no-data root fills both view arguments of this binding; hideShimmer later toggles
        // its firstLayout.
        val layoutNoData = PairLayoutBinding(noDataRoot, noDataRoot, 0)
        val layoutShimmer = PrivacyViewBinding.bind(requireChild(R.id.layout_shimmer))
        val memberReferralButton = requireChild(R.id.memberReferralButton) as TextView
        val memberReferralImageView = requireChild(R.id.memberReferralImageView) as ImageView
        val memberReferralText = requireChild(R.id.memberReferralText) as TextView
        val mentionAndEarnTextView = requireChild(R.id.mentionAndEarnTextView) as TextView
        val messangerIcon = requireChild(R.id.messangerIcon) as CardView
        val orInviteViaText = requireChild(R.id.orInviteViaText) as TextView
        val personReferralButton = requireChild(R.id.personReferralButton) as TextView
        val personReferralImageView = requireChild(R.id.personReferralImageView) as ImageView
        val personReferralText = requireChild(R.id.personReferralText) as TextView
        val referUrlText = requireChild(R.id.referUrlText) as EditText
        val referralScrollView = requireChild(R.id.referralScrollView) as NestedScrollView
        val shareAllIcon = requireChild(R.id.shareAllIcon) as CardView
        val trophyReferralButton = requireChild(R.id.trophyReferralButton) as TextView
        val trophyReferralImageView = requireChild(R.id.trophyReferralImageView) as ImageView
        val trophyReferralText = requireChild(R.id.trophyReferralText) as TextView
        val twitterIcon = requireChild(R.id.twitterIcon) as CardView
        val whatsappIcon = requireChild(R.id.whatsappIcon) as CardView
        // The inflated root must itself be a ConstraintLayout, and it is the view handed back to
        // the fragment manager.
        val root = view as ConstraintLayout
        mBinding = CardListBinding(
            root, cardView, copyLinkText, facebookIcon, inviteNowButton,
            layoutNoData, layoutShimmer, memberReferralButton, memberReferralImageView, memberReferralText, mentionAndEarnTextView,
            messangerIcon, orInviteViaText, personReferralButton, personReferralImageView, personReferralText,
            referUrlText, referralScrollView, shareAllIcon, trophyReferralButton, trophyReferralImageView,
            trophyReferralText, twitterIcon, whatsappIcon
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each code selects a branch in ReferralShareClickListener: 0 WhatsApp, 1 share to all, 2
        // Facebook sharer URL, 3 Twitter and 4 contact invite dialog. Any other code copies the
        // link.
        mBinding.twitterIcon?.setOnClickListener(ReferralShareClickListener(this,3))
        mBinding.whatsappIcon?.setOnClickListener(ReferralShareClickListener(this,0))
        mBinding.facebookIcon?.setOnClickListener(ReferralShareClickListener(this,2))
        mBinding.shareAllIcon?.setOnClickListener(ReferralShareClickListener(this,1))
        mBinding.inviteNowButton.setOnClickListener(ReferralShareClickListener(this,4))

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. This
        // keeps observers from piling up when the view is recreated from the back stack.
        viewModel.referModelState.observe(viewLifecycleOwner, StateObserver(this))
        // Runs on every view creation, including a return from the back stack, so the referral
        // data is requested again each time.
        viewModel.dispatchStateEvent(ReferralStateEvent.GetReferData)
        // Logged each time the view is created, with the platform SDK level and a fixed app
        // version string.
        val event = AnalyticsEvent()
        event.put("OS version", Build.VERSION.SDK_INT)
        event.put("app_version", "2.7.2")
        Analytics.appAnalytics.trackEvent("referral_invite_click",event)
    }

    /**
     * Stops the shimmer animation and removes it from layout, then shows exactly one of the two
     * views. For example, hasData true shows referralScrollView and hides the no-data layout,
     * while false does the reverse.
     */
    fun hideShimmer(hasData: Boolean) {
        (mBinding.layoutShimmer.secondaryView as ShimmerFrameLayout).stopShimmer()
        (mBinding.layoutShimmer.secondaryView as ShimmerFrameLayout).visibility = View.GONE
        mBinding.referralScrollView.visibility = if (hasData) View.VISIBLE else View.GONE
        mBinding.layoutNoData.firstLayout.visibility = if (!hasData) View.VISIBLE else View.GONE
    }

}
