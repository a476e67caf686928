/*
 * Hosts the reward screen with three tabs, each backed by its own FrameLayout container.
 * onCreateView binds five views with the same fail-fast id lookup as EarnFragment. onViewCreated
 * adds the tabs, opens the rewards tab and only then registers RewardTabListener, which swaps
 * containers on later selections. Child fragments are added only when their container holds none.
 * As EarnFragment.Callback it forwards onEarnComplete to its own callback.
 */
package app.certificate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.binding.FeedBinding
import com.google.android.material.tabs.TabLayout
import com.quameno.R
import androidx.viewbinding.ViewBindings as ViewUtils

class RewardFragment : BaseFragment(), EarnFragment.Callback,
    CertificatesFragment.OnLoadedListener {
    /**
     * Notified through onRewardComplete when a hosted EarnFragment reports onEarnComplete.
     */
    var callback: Callback? = null

    /**
     * Assigned in onCreateView only when all five lookups succeed; onViewCreated and
     * RewardTabListener both read it.
     */
    lateinit var mBinding: FeedBinding

    interface Callback {
        fun onRewardComplete()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.layout_quameno_reward_screen, container, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.frag_earn
        run bind@{
            val fragEarn = ViewUtils.findChildViewById(view, R.id.frag_earn) as FrameLayout?
                ?: return@bind
            missingId = R.id.frag_leaderBoard
            val fragLeaderBoard = ViewUtils.findChildViewById(view, R.id.frag_leaderBoard) as FrameLayout?
                ?: return@bind
            missingId = R.id.frag_your_rewards
            val fragYourRewards = ViewUtils.findChildViewById(view, R.id.frag_your_rewards) as FrameLayout?
                ?: return@bind
            missingId = R.id.rewardTabLayout
            val rewardTabLayout = ViewUtils.findChildViewById(view, R.id.rewardTabLayout) as TabLayout?
                ?: return@bind
            missingId = R.id.rewardVp
            val rewardVp = ViewUtils.findChildViewById(view, R.id.rewardVp) as ViewPager?
                ?: return@bind
            // The root must be a ConstraintLayout or this cast throws.
            mBinding = FeedBinding(
                view as ConstraintLayout,
                fragEarn, fragLeaderBoard, fragYourRewards, rewardTabLayout, rewardVp
            )
            return mBinding.root
        }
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

        // Stops early when there is no context, or the fragment is not attached or is being
        // removed, which also guards the mContext!! calls below.
        if (mContext == null || !isAdded || isDetached || isRemoving) {
            return
        }
        mBinding.tabLayout.newTab()?.apply {
            text = mContext!!.getResources().getString(R.string.tab_your_reward)
           // addTab selects the new tab only when the layout is still empty: counts 0, 1 and 2
           // give true, false, false. The order of these three blocks fixes positions 0, 1 and 2
           // that RewardTabListener switches on.
           mBinding.tabLayout.addTab(this,mBinding.tabLayout.getTabCount() == 0 )
        }
        mBinding.tabLayout.newTab()?.apply {
            text = mContext!!.getResources().getString(R.string.tab_earn)
            mBinding.tabLayout.addTab(this,mBinding.tabLayout.getTabCount() == 0 )
        }

        mBinding.tabLayout.newTab()?.apply {
            text = mContext!!.getResources().getString(R.string.tab_leaderboard)
            mBinding.tabLayout.addTab(this,mBinding.tabLayout.getTabCount() == 0 )
        }

        // showYourRewards is called directly because the tab listener is attached only afterwards,
        // so selecting tab 0 here triggers nothing.
        mBinding.tabLayout.getTabAt(0)?.select()
        showYourRewards()

        mBinding.tabLayout.addOnTabSelectedListener(RewardTabListener(this@RewardFragment))
    }

    /**
     * A new CertificatesFragment is built on every call but committed only when frag_your_rewards
     * holds no fragment, so returning to this tab keeps the existing instance and just toggles
     * visibility.
     */
    fun showYourRewards() {
        try {
            mBinding.yourRewardsFrame.setVisibility(View.VISIBLE)
            mBinding.leaderBoardFrame.setVisibility(View.GONE)
            mBinding.earnFrame.setVisibility(View.GONE)
            val fragment = CertificatesFragment()
            fragment.loadedListener = this
            fragment.sourceTag = "vip_complete_user_page"
            if (childFragmentManager.findFragmentById(R.id.frag_your_rewards) as CertificatesFragment? ==
                null
            ) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.frag_your_rewards, fragment).commit()
            }
        } catch (e: Exception) {
        }
    }

    override fun onEarnComplete() {
        callback?.onRewardComplete()
    }

    override fun clearViews() {

    }
}
