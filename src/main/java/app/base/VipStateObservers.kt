package app.base

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.BucketLeaderBoardAdapter
import app.certificate.EarnFragment
import app.common.MediaHelper
import app.common.ShareHelper
import app.result.Result2
import com.quameno.business.domain.model.FeedData
import com.quameno.business.domain.model.VipData
import com.quameno.framework.datasource.network.model.LeaderBoardNetworkList
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.presentation.ui.vip.LeaderBoardFragment

/**
 * The leaderboard's observer. The first page (offset 0) fills the top three, the list below them
 * and the user's own row; each later page is added to the list. click_more says whether another
 * page may be asked for.
 */
fun StateObserver(fragment: LeaderBoardFragment) = Observer<Result2<VipData>> { state ->
    if (fragment.view == null) return@Observer
    if (state is Result2.Error && fragment.firstLoad) fragment.setContentVisible(false)
    if (state !is Result2.Success) return@Observer
    val data = state.data
    val rows = data.leader_board
    fragment.viewModel.canLoadMore = data.click_more ?: false
    if (fragment.offset != LeaderBoardFragment.DEFAULT_OFFSET) {
        @Suppress("UNCHECKED_CAST")
        val items = fragment.leaderBoardAdapter.items as ArrayList<LeaderBoardNetworkList>
        val start = items.size
        items.addAll(rows)
        fragment.leaderBoardAdapter.notifyItemRangeInserted(start, rows.size)
        return@Observer
    }
    fragment.firstLoad = false
    fragment.setContentVisible(rows.isNotEmpty())
    rows.getOrNull(0)?.let { fragment.bindRankOne(it) }
    rows.getOrNull(1)?.let { fragment.bindRankTwo(it) }
    rows.getOrNull(2)?.let { fragment.bindRankThree(it) }
    fragment.setupAdapter(ArrayList(rows.drop(3)))
    // The user's own row: rank, picture, name, tier and score.
    val binding = fragment.binding
    binding.amountText.text = data.rank.toString()
    MediaHelper.loadProfilePicture(fragment.context, data.profile, binding.profileImage)
    binding.subtitleText.text = data.name ?: ""
    ShareHelper.bindUserTier(fragment.requireContext(), data.user_tier, binding.avatar, binding.titleText)
    binding.nameText.text = data.score.toString()
}

/**
 * The earn tab's observer: the content buckets as a row of tiles, each opening its feed list. The
 * tab reports itself complete once the request has ended, with or without buckets.
 */
fun StateObserver(fragment: EarnFragment) = Observer<Result2<FeedData>> { state ->
    if (fragment.view == null || state is Result2.Loading) return@Observer
    fragment.sections.clear()
    if (state is Result2.Success) {
        state.data.feed?.forEach { item ->
            fragment.sections.add(SectionListNetworkEntity(id = item.id, name = item.shortName, shortName = item.name, url = item.mobileUrl))
        }
    }
    val list = fragment.mBinding.listView as RecyclerView
    list.layoutManager = LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
    fragment.helper = BucketLeaderBoardAdapter(fragment.sections, 0)
    list.adapter = fragment.helper
    fragment.callback?.onEarnComplete()
}
