/*
 * Turns referral results into the list tab. A success replaces the adapter's items and shows
 * content only when some exist, an error shows the empty state, and other results change nothing.
 */
package app.base

import androidx.lifecycle.Observer
import app.referral.ReferralListFragment
import app.result.Result2
import com.quameno.business.domain.model.ReferModel

/**
 * The recommendation tab lists the referrals, or its empty state when there are none.
 */
fun StateObserver(fragment: ReferralListFragment): Observer<Result2<ReferModel>> = Observer { state ->
    if (fragment.view == null) return@Observer
    when (state) {
        is Result2.Success -> {
            // A null referral_list is treated as an empty list.
            val list = state.data.referral_list ?: arrayListOf()
            fragment.adapter.items.clear()
            fragment.adapter.items.addAll(list)
            fragment.adapter.notifyDataSetChanged()
            fragment.setContentVisible(list.isNotEmpty())
        }
        is Result2.Error -> fragment.setContentVisible(false)
        else -> {}
    }
}
