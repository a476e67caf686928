/*
 * Applies the same three-mode Result2 handling as CertificatesObserver to MyRewardActivity. Mode 0
 * shows the rewards as a two-column grid, mode 1 turns a received share creative into a
 * download-file request, and any other mode downloads the image. It reads and writes the
 * activity's items, mBinding and shareViewModel directly, so the activity's binding must exist
 * before any result arrives.
 */
package app.certificate

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.quameno.R
import com.quameno.business.domain.model.CertificateData
import com.quameno.business.domain.model.ShareData
import com.quameno.framework.datasource.network.model.MainStateEvent
import com.quameno.framework.presentation.ui.vip.MyRewardActivity
import adapter.CertificateAdapter
import app.common.CustomSnackbar
import app.common.MediaHelper
import app.result.Result2

/**
 * Observes one of the reward screen's data streams, selected by [mode]:
 * 0 = rewards list, 1 = share creative, anything else = download result.
 */
class MyRewardObserver(
    private val activity: MyRewardActivity,
    private val mode: Int
) : Observer<Result2<*>> {
    override fun onChanged(resource: Result2<*>?) {
        when (mode) {
            0 -> when (resource) {
                is Result2.Success -> {
                    // Called before the list check; the else branch below reverses it when the
                    // data is null or the results are empty.
                    activity.updateVisibility(true)
                    // Unlike the fragment observer, no scroll position is set; a non-empty list
                    // replaces items and fills the grid.
                    if (resource.data != null && !(resource.data as CertificateData).results.isEmpty()) {
                        activity.items.clear()

                        activity.items.addAll((resource.data as CertificateData).results)

                        val layoutManager = GridLayoutManager(activity, 2)
                        // The adapter is kept only on the RecyclerView, not on the activity, and
                        // gets a fixed source tag for this page.
                        val adapter =
                            CertificateAdapter(activity.items, activity, "my_all_reward_page")

                        activity.mBinding.rewardRv.setHasFixedSize(true)
                        activity.mBinding.rewardRv.layoutManager = layoutManager
                        activity.mBinding.rewardRv.adapter = adapter
                    } else {
                        activity.updateVisibility(false)
                    }
                }
                is Result2.Error -> {
                    activity.updateVisibility(false)
                }
                is Result2.Loading -> {
                    // While loading, the shimmer placeholder is started and shown, and both the
                    // list and the empty-state text are hidden.
                    activity.mBinding.shimmerLayout.shimmerContainer.startShimmer()
                    activity.mBinding.shimmerLayout.shimmerContainer.visibility = View.VISIBLE
                    activity.mBinding.rewardRv.visibility = View.GONE
                    activity.mBinding.noRewardFoundTv.visibility = View.GONE
                }
                else -> {}
            }
            1 -> when (resource) {
                is Result2.Success -> {
                    // A null creative is ignored; otherwise it is stored on the share view model
                    // before the download-file event is dispatched.
                    val creative = (resource.data as ShareData).creative
                    if (creative != null) {
                        activity.shareViewModel.updateCreative(creative)
                        activity.shareViewModel.setStateEvent(MainStateEvent.GetDownloadFile)
                    }
                }
                is Result2.Error -> {
                    // Errors and loading in this mode are both shown as snackbars on the window's
                    // root view, with different messages.
                    val group = activity.window?.decorView?.rootView as ViewGroup
                    val message = activity.getString(R.string.failed_greeting_download)
                    CustomSnackbar.make(group, message).show()
                }
                is Result2.Loading -> {
                    val group = activity.window?.decorView?.rootView as ViewGroup
                    val message = activity.getString(R.string.download_greeting_toast_msg)
                    CustomSnackbar.make(group, message).show()
                }
                else -> {}
            }
            else -> when (resource) {
                is Result2.Success -> {
                    // Same fallback rule as the fragment: a null or empty downloadUrl becomes the
                    // fixed download endpoint.
                    var url: String? = activity.shareViewModel.downloadUrl
                    if (url.isNullOrEmpty()) {
                        url = "https://app.example/api/v1/image/download?s3_url="
                    }
                    MediaHelper.downloadImage(activity, "certificate", url, false)
                }
                is Result2.Error -> {
                    // Only errors are reported here; loading on the download stream is ignored.
                    val group = activity.window?.decorView?.rootView as ViewGroup
                    val message = activity.getString(R.string.failed_greeting_download)
                    CustomSnackbar.make(group, message).show()
                }
                else -> {}
            }
        }
    }
}
