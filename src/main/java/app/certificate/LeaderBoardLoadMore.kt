/*
 * Load-more action for the leaderboard: while the view model allows it, clears that flag, advances
 * the offset by 10 and refetches.
 */
package app.certificate

import com.quameno.framework.presentation.ui.vip.LeaderBoardFragment

class LeaderBoardLoadMore(private val leaderBoardFragment: LeaderBoardFragment) :
    () -> Unit {
    override fun invoke() {
        if (leaderBoardFragment.viewModel.canLoadMore) {
            leaderBoardFragment.viewModel.canLoadMore = false
            leaderBoardFragment.offset += 10
            leaderBoardFragment.fetchLeaderBoard()

        }
    }
}
