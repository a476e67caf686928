/*
 * Switches the reward screen's content on tab selection. The chosen tab's container is shown, the
 * other two are hidden, and the matching child fragment is added only if that container is still
 * empty. Positions follow the order in which RewardFragment adds its tabs.
 */
package app.certificate

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.quameno.R
import com.quameno.framework.presentation.ui.vip.LeaderBoardFragment

class RewardTabListener(val fragment: RewardFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (fragment.mBinding.tabLayout.getSelectedTabPosition()) {
            0 -> {
                fragment.showYourRewards()
            }
            1 -> {
                fragment.mBinding.leaderBoardFrame.setVisibility(View.GONE)
                fragment.mBinding.earnFrame.setVisibility(View.VISIBLE)
                fragment.mBinding.yourRewardsFrame.setVisibility(View.GONE)
                val fragment1 = EarnFragment()
                // The callback link matters only when this new EarnFragment is committed. If
                // frag_earn already holds one, the new instance is discarded and the existing
                // fragment keeps whatever callback it had.
                fragment1.callback = fragment

                if (fragment.childFragmentManager.findFragmentById(R.id.frag_earn) as EarnFragment? ==
                    null
                ) {
                    fragment.childFragmentManager.beginTransaction()
                        .replace(R.id.frag_earn, fragment1).commit()
                }
            }
            2 -> {
                fragment.mBinding.leaderBoardFrame.setVisibility(View.VISIBLE)
                fragment.mBinding.earnFrame.setVisibility(View.GONE)
                fragment.mBinding.yourRewardsFrame.setVisibility(View.GONE)
                val fragment2 = LeaderBoardFragment()

                if (fragment.childFragmentManager.findFragmentById(R.id.frag_leaderBoard) as LeaderBoardFragment? ==
                    null
                ) {
                    fragment.childFragmentManager.beginTransaction()
                        .replace(R.id.frag_leaderBoard, fragment2).commit()
                }
            }

        }
    }
    /**
     * Unselect and reselect are ignored, so tapping the current tab again does nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
