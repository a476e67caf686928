/*
 * Shows the logged-in user's tier status screen: a swipeable tier and points carousel, a profile
 * header with tier description and progress, achievement counts, a three-step level track, and
 * embedded reward and FAQ fragments. All data comes from the logged-in user session; onCreateView
 * inflates the binding that onViewCreated then fills in. onViewCreated starts a shimmer and hides
 * the scrollable content, which becomes visible only when the embedded RewardFragment calls
 * onRewardComplete. The user's tier string, compared without regard to case against "Icon", "Vip",
 * "Superstar" and "Beginner", decides which carousel items and level markers appear.
 */
package app.certificate

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.core.content.ContextCompat
import android.content.Context

import com.quameno.R
import com.quameno.business.domain.model.LoggedInUserData
import com.quameno.business.domain.model.LoggedInUserSesssion
import com.quameno.databinding.FragmentVipCompleteUserBinding

import adapter.ReferTierAdapter
import app.base.BaseFragment
import app.common.ShareHelper
import app.common.MediaHelper
import app.faq.FaqFragment
import app.util.AppUtils
import app.util.CoreUtils

/**
 * Implements RewardFragment.Callback so that the child reward fragment can signal when the main
 * content may be revealed.
 */
class VipCompleteUserFragment : BaseFragment(), RewardFragment.Callback {
    /**
     * Assigned in onCreateView. Every other member reads it, so none of them may run before the
     * view is created.
     */
    lateinit var mBinding: FragmentVipCompleteUserBinding
    /**
     * Returns the session's user data, or null when the session or its data is absent. Each caller
     * fetches it again rather than caching it, so later blocks see whatever the session holds at
     * that moment.
     */
    fun getLoggedInUserData(): LoggedInUserData? {
        LoggedInUserSesssion.newInstance()?.loggedInUserData
        return LoggedInUserSesssion.newInstance()?.loggedInUserData
    }
    /**
     * Called by the RewardFragment added in onViewCreated. Until then the shimmer placeholder
     * stays on screen and the scroll view stays hidden.
     */
    override fun onRewardComplete() {
        mBinding.shimmerVip.root.stopShimmer()
        mBinding.shimmerVip.root.visibility = View.GONE
        mBinding.layoutNoData.root.visibility = View.GONE
        mBinding.nestedScrollView.visibility = View.VISIBLE
    }
    /** Draws a level connector as reached. */
    fun applyDottedLine(context: Context, drawableRes: Int, view: View) {
        // Replaces the view's whole background with the given drawable resource. The level track
        // uses it to swap a connector line to its active dotted style.
        view.background = ContextCompat.getDrawable(context, drawableRes)
    }

    /**
     * Only inflates and stores the binding. All data binding is deferred to onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            FragmentVipCompleteUserBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts the screen into its loading state: shimmer running and visible, while both the
        // no-data layout and the content are hidden until onRewardComplete.
        mBinding.shimmerVip.root.startShimmer()
        mBinding.shimmerVip.root.visibility = View.VISIBLE
        mBinding.layoutNoData.root.visibility = View.GONE
        mBinding.nestedScrollView.visibility = View.GONE
        val context = mContext
        val shareHelper = ShareHelper
        val items = mutableListOf<Any>()
        val userInfo = LoggedInUserSesssion.newInstance()?.loggedInUserData
        // A missing user or status defaults to -1, and a missing tier defaults to an empty string,
        // so none of the tier branches below match it.
        val maintain_status = userInfo?.maintain_status?:-1
        val userTier = userInfo?.user_tier?:""
        // Icon, Vip and Superstar each get a tier card with their own label and image, followed by
        // a points card. Beginner gets only the points card. Any other tier, or a null context,
        // leaves the list empty.
        if (context != null) {
            if (userTier.equals("Icon", ignoreCase = true)) {
                val imagetext = context.resources?.getString(R.string.leaderBoard_icon) ?: ""
                items.add(shareHelper.createTierItem(context,maintain_status, userTier,imagetext, R.drawable.ic_leaderboard_icon))
                items.add(shareHelper.createPointsItem(context, userInfo))
            } else if (userTier.equals("Vip", ignoreCase = true)) {
                val imagetext = context.resources?.getString(R.string.leaderBoard_vip) ?: ""
                items.add(shareHelper.createTierItem(context,maintain_status, userTier,imagetext, R.drawable.ic_leaderboard_vip))
                items.add(shareHelper.createPointsItem(context, userInfo))
            } else if (userTier.equals("Superstar", ignoreCase = true)) {
                val imagetext = context.resources?.getString(R.string.leaderBoard_superstar) ?: ""
                items.add(shareHelper.createTierItem(context,maintain_status, userTier,imagetext, R.drawable.ic_leaderboard_superstar))
                items.add(shareHelper.createPointsItem(context, userInfo))
            } else if (userTier.equals("Beginner", ignoreCase = true)) {
                items.add(shareHelper.createPointsItem(context, userInfo))
            }
        }
        // The carousel scrolls horizontally, and the PagerSnapHelper makes each swipe settle on
        // exactly one card.
        val adapter = ReferTierAdapter(context, items,1)
        val horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val helper: SnapHelper =
            PagerSnapHelper()
        helper.attachToRecyclerView(mBinding.userTierRv)
        mBinding.userTierRv.adapter = adapter
        mBinding.userTierRv.layoutManager = horizontalLayoutManager
        val loggedInUserData = getLoggedInUserData()
        // This check uses contains rather than equals, so any tier string that includes "Icon"
        // hides the carousel.
        loggedInUserData?.user_tier?.let {
            if (it.contains("Icon", ignoreCase = true)) {
                mBinding.userTierRv.visibility = View.GONE
            }
        }
        getLoggedInUserData()?.let { loggedInUserData ->
            if (!isAdded || isDetached || isRemoving) return@let
            // Each header element is shown only when ShareHelper.isValidTier accepts the tier
            // string, with an empty string standing in for a null tier.
            CoreUtils.setVisible(mBinding.profileHeaderLayout.userTierIv, shareHelper.isValidTier(loggedInUserData.user_tier ?: ""))
            CoreUtils.setVisible(mBinding.profileHeaderLayout.userTier2Iv, shareHelper.isValidTier(loggedInUserData.user_tier ?: ""))
            CoreUtils.setVisible(mBinding.profileHeaderLayout.userTierDesc, shareHelper.isValidTier(loggedInUserData.user_tier ?: ""))
            CoreUtils.setVisible(mBinding.profileHeaderLayout.profileCompletionText, shareHelper.isValidTier(loggedInUserData.user_tier ?: ""))
            CoreUtils.setVisible(mBinding.profileHeaderLayout.profileCompletionProgress, shareHelper.isValidTier(loggedInUserData.user_tier ?: ""))
            CoreUtils.setVisible(mBinding.profileHeaderLayout.progressText, shareHelper.isValidTier(loggedInUserData.user_tier ?: ""))
            CoreUtils.setVisible(mBinding.profileHeaderLayout.completeProfileText, shareHelper.isValidTier(loggedInUserData.user_tier ?: ""))
            Log.i("alexss",loggedInUserData.profile.toString())
            MediaHelper.loadProfilePicture(requireActivity(),loggedInUserData.profile,mBinding.profileHeaderLayout.userImageView)
            mBinding.profileHeaderLayout.userName.text = loggedInUserData.name ?: ""
            if (shareHelper.isValidTier(loggedInUserData.user_tier ?: "")) {
                // The same tier icon is loaded into both header image views.
                shareHelper.loadTierIcon(mBinding.profileHeaderLayout.userTierIv.context, loggedInUserData.user_tier, mBinding.profileHeaderLayout.userTierIv)
                shareHelper.loadTierIcon(mBinding.profileHeaderLayout.userTierIv.context, loggedInUserData.user_tier, mBinding.profileHeaderLayout.userTier2Iv)
                if (mContext != null) {
                    loggedInUserData.user_tier?.let { tier ->
                        loggedInUserData.score?.let { score ->
                            val descText = mContext!!.resources.getString(R.string.user_tier_desc)
                                .replace("user_tier_val", tier).replace("user_tier_point", score.toString())
                            AppUtils.applyBoldFont(mBinding.profileHeaderLayout.userTierDesc, descText, tier, mContext!!)
                            AppUtils.applyBoldFont(mBinding.profileHeaderLayout.userTierDesc, descText, score.toString(), mContext!!)
                        }
                    }
                }

                val maxPercentage = 100
                // A null percentage, or any value above 100, shows as 0. For example, 75 shows as
                // 75%, while 120 and null both show as 0%.
                val progress = loggedInUserData.percentage_tier?.takeIf { it <= maxPercentage } ?: 0
                mBinding.profileHeaderLayout.profileCompletionProgress.progress = progress
                mBinding.profileHeaderLayout.progressText.text = "$progress%"
                // Puts the weekly score in place of the "##" placeholder in the maintain-status
                // text.
                val maintainText = mContext!!.resources.getString(R.string.user_tier_maintain_status)
                    .replace("##", loggedInUserData.weekly_score.toString())
                mBinding.profileHeaderLayout.completeProfileText.text = maintainText
            }
        }
        // Switches the achievement card from its loading layout to its content before filling in
        // the four counters.
        mBinding.profileAchievementView.contentLayout.visibility = View.VISIBLE
        mBinding.profileAchievementView.loadingLayout.visibility = View.GONE
        getLoggedInUserData()?.let { loggedInUserData ->
            mBinding.profileAchievementView.scoreTv.text = "${loggedInUserData.score}"
            mBinding.profileAchievementView.weeklyScoreTv.text = "${loggedInUserData.weekly_score}"
            mBinding.profileAchievementView.rankTv.text = "${loggedInUserData.rank}"
            mBinding.profileAchievementView.referralCountTv.text = "${loggedInUserData.referral_count}"
        }
        val self=this
        // The level track marks the current tier and every tier below it as reached. Icon marks
        // VIP, Superstar and Icon. Vip marks only VIP. Superstar marks VIP and Superstar. Any
        // other tier leaves the track in its layout default.
        val currentTier = getLoggedInUserData()?.user_tier ?: ""
        if (currentTier.equals("Icon", ignoreCase = true)) {
            val context = mContext
            if (context != null && isAdded && !isDetached && !isRemoving) {
                // Shared by every reached level. It may be null, in which case the status images
                // are cleared.
                val checkDrawable: Drawable? = context.let {
                    ContextCompat.getDrawable(it,R.drawable.ic_check_purple)
                }
                // For each reached level, the active image is shown, the inactive image is hidden,
                // the container background is cleared, and the check mark is set.
                mBinding.quameNoLevelView.levelVipIv.visibility = View.VISIBLE
                mBinding.quameNoLevelView.levelSuperstarIv.visibility = View.VISIBLE
                mBinding.quameNoLevelView.levelIconIv.visibility = View.VISIBLE

                mBinding.quameNoLevelView.levelVipInactiveIv.visibility = View.GONE
                mBinding.quameNoLevelView.levelSuperstarInactiveIv.visibility = View.GONE
                mBinding.quameNoLevelView.levelIconInactiveIv.visibility = View.GONE

                mBinding.quameNoLevelView.levelVipRl.background = null
                mBinding.quameNoLevelView.levelSuperstarRv.background = null
                mBinding.quameNoLevelView.levelIconRv.background = null

                mBinding.quameNoLevelView.levelVipStatusIv.setImageDrawable(checkDrawable)
                mBinding.quameNoLevelView.levelSuperStatusIv.setImageDrawable(checkDrawable)
                mBinding.quameNoLevelView.levelIconStatusIv.setImageDrawable(checkDrawable)

                // Both connector pairs, the lock lines and the plain lines, are switched to the
                // active drawable for every link between reached levels.
                applyDottedLine(context,R.drawable.dotted_line_active, mBinding.quameNoLevelView.dlLockVipToSuperstar)
                applyDottedLine(context,R.drawable.dotted_line_active,mBinding.quameNoLevelView.dlLockSuperstarToIcon)
                applyDottedLine(context,R.drawable.dotted_line_active,mBinding.quameNoLevelView.dlVipToSuperstar)
                applyDottedLine(context,R.drawable.dotted_line_active,mBinding.quameNoLevelView.dlSuperstarToIcon)
            }
        } else if (currentTier.equals("Vip", ignoreCase = true)) {
            val context = mContext
            if (context != null && isAdded && !isDetached && !isRemoving){
                val checkDrawable: Drawable? = context.let {
                    ContextCompat.getDrawable(it,R.drawable.ic_check_purple)
                }
                mBinding.quameNoLevelView.levelVipIv.visibility = View.VISIBLE

                mBinding.quameNoLevelView.levelVipInactiveIv.visibility = View.GONE

                mBinding.quameNoLevelView.levelVipRl.background = null

                mBinding.quameNoLevelView.levelVipStatusIv.setImageDrawable(checkDrawable)

                // Only the connectors leading out of VIP are activated.
                applyDottedLine(context,R.drawable.dotted_line_active, mBinding.quameNoLevelView.dlLockVipToSuperstar)
                applyDottedLine(context,R.drawable.dotted_line_active,mBinding.quameNoLevelView.dlVipToSuperstar)
            }
        } else if (currentTier.equals("Superstar", ignoreCase = true)) {
            val context = mContext
            if (context != null && isAdded && !isDetached){
                val checkDrawable: Drawable? = context.let {
                    ContextCompat.getDrawable(it,R.drawable.ic_check_purple)
                }
                mBinding.quameNoLevelView.levelVipIv.visibility = View.VISIBLE
                mBinding.quameNoLevelView.levelSuperstarIv.visibility = View.VISIBLE

                mBinding.quameNoLevelView.levelVipInactiveIv.visibility = View.GONE
                mBinding.quameNoLevelView.levelSuperstarInactiveIv.visibility = View.GONE
                mBinding.quameNoLevelView.levelVipRl.background = null
                mBinding.quameNoLevelView.levelSuperstarRv.background = null

                mBinding.quameNoLevelView.levelVipStatusIv.setImageDrawable(checkDrawable)
                mBinding.quameNoLevelView.levelSuperStatusIv.setImageDrawable(checkDrawable)

                // Superstar activates the same four connectors as Icon, even though only two
                // levels are marked.
                applyDottedLine(context,R.drawable.dotted_line_active, mBinding.quameNoLevelView.dlLockVipToSuperstar)
                applyDottedLine(context,R.drawable.dotted_line_active,mBinding.quameNoLevelView.dlLockSuperstarToIcon)
                applyDottedLine(context,R.drawable.dotted_line_active,mBinding.quameNoLevelView.dlVipToSuperstar)
                applyDottedLine(context,R.drawable.dotted_line_active,mBinding.quameNoLevelView.dlSuperstarToIcon)
            }
        }
        // The callback is set on the new instance before any transaction runs. The fragment is
        // only added if the container is empty, which keeps a recreated view from stacking a
        // second reward fragment.
        val frag = RewardFragment()
        frag.callback = self
        if ((childFragmentManager.findFragmentById(R.id.frag_reward_section) as RewardFragment?) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.frag_reward_section, frag)
                .commit()
        }
        getLoggedInUserData()?.let { loggedInUserData ->
            val context = mContext
            if (context != null && isAdded && !isDetached && !isRemoving) {
                // Puts the tier name in place of "##" in the title.
                val upgradeTitleText = context.resources?.getString(R.string.upgarde_level_tier)
                    ?.replace("##", ShareHelper.getTierName(loggedInUserData.user_tier))
                mBinding.upgradeLevelTitle.text = upgradeTitleText
                // Replaces "##" before "#". Doing "#" first would break "##" into two single
                // marks. For example, weekly score 40 and tier Vip put "40" where "##" stood and
                // the tier name where "#" stood.
                val switchText = context.resources?.getString(R.string.upgrade_level_summary)
                    ?.replace("##", loggedInUserData.weekly_score.toString())
                    ?.replace("#", ShareHelper.getTierName(loggedInUserData.user_tier))
                mBinding.upgradeLevelSummary.text = switchText
                // Both texts are filled in but then left hidden.
                mBinding.upgradeLevelTitle.visibility = View.GONE
                mBinding.upgradeLevelSummary.visibility = View.GONE
            }
        }
        // Configures the FAQ fragment to read its entries from reward_json.json with an empty
        // source screen. As with the reward section, it is added only when the container holds no
        // FAQ fragment yet.
        val faqFragment = FaqFragment()
        faqFragment.jsonFileName = "reward_json.json"
        faqFragment.sourceScreen = ""
        if ((childFragmentManager.findFragmentById(R.id.frag_faq) as FaqFragment?) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.frag_faq, faqFragment)
                .commit()
        }
    }
}
