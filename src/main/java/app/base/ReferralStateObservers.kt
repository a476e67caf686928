package app.base

import android.view.View
import androidx.lifecycle.Observer
import app.referral.ContactInviteFragment
import app.referral.ReferDetailFragment
import app.result.Result2
import com.quameno.business.domain.model.ReferInviteResponse
import com.quameno.business.domain.model.ReferModel
import dialog.ActionDialog

/**
 * The referral screens' observers, one per host, beside the StateObserver class of the other
 * hosts. The invite tab shows the referral link; an error leaves the no-data layout.
 */
fun StateObserver(fragment: ReferDetailFragment): Observer<Result2<ReferModel>> = Observer { state ->
    if (fragment.view == null) return@Observer
    when (state) {
        is Result2.Success -> {
            val link = state.data.referral_link
            if (!link.isNullOrEmpty()) fragment.mBinding.referUrlText.setText(link)
            fragment.hideShimmer(!link.isNullOrEmpty())
        }
        is Result2.Error -> fragment.hideShimmer(false)
        else -> {}
    }
}

/**
 * The invite dialog: controls are locked while the invites are posted; the reply (how many were
 * sent) is shown in the success dialog and this one closes; an error is shown above the button.
 */
fun StateObserver(fragment: ContactInviteFragment): Observer<Result2<ReferInviteResponse>> = Observer { state ->
    if (fragment.view == null) return@Observer
    when (state) {
        is Result2.Loading -> fragment.setLoading(false)
        is Result2.Success -> {
            fragment.setLoading(true)
            ActionDialog(fragment.activity, "dialog_refer_invite", fragment, "", state.data.message, true)
            fragment.dismiss()
        }
        is Result2.Error -> {
            fragment.setLoading(true)
            fragment.mBinding.errorMsg.text = state.error.message
            fragment.mBinding.errorMsg.visibility = View.VISIBLE
        }
    }
}
