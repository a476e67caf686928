/*
 * Reacts to share and download results for a TrendingFragment, choosing its behaviour by kind.
 * With kind 0, a success either starts an app download through the share view model or shares a
 * feed link, then stores the returned share count at the selected index and refreshes the adapter;
 * errors and loading show messages. Any other kind downloads an image through a proxy URL on
 * success and shows a failure message on error. All state it reads, such as the link, share type
 * and index, lives on the fragment.
 */
package app.share

import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.common.CustomSnackbar
import app.common.MediaHelper
import app.common.ShareHelper
import app.result.Result2
import com.quameno.R
import com.quameno.business.domain.model.ShareData
import com.quameno.framework.datasource.network.model.MainStateEvent

class ShareStateObserver(
    val fragment: TrendingFragment,
    val kind: Int
) : Observer<Result2<*>> {
    /**
     * Called when the data is changed.
     * @param state  The new data
     */
    override fun onChanged(state: Result2<*>) {
        when (kind) {
            0 -> {
                // Read before the branch so the error path with code 1 can share this link
                // directly.
                val currentLink = fragment.shareLink
                if (state is Result2.Success<*>) {
                    if (fragment.shareType.equals("android-app-download")) {
                        fragment.getShareViewModel().setDownloadUrl(currentLink)
                        fragment.getShareViewModel().setStateEvent(MainStateEvent.GetDownloadFile)
                    } else {
                        val bucket = fragment.getBucketList()
                        // A null or empty shortName falls back to the bucket's full name in the
                        // feed URL.
                        val name = bucket.shortName
                        ShareHelper.share(
                            fragment.requireActivity(),
                            fragment.shareType,
                            "https://app.example/feed/${if (name.isNullOrEmpty()) bucket.name else bucket.shortName}",
                            fragment.shareUrl
                        )
                    }
                    // The success payload is cast to ShareData with a non-null count, and the new
                    // count overwrites the entry at selectedIndex.
                    fragment.sharedCounts.set(fragment.selectedIndex, (state.data as ShareData).count!!)
                    fragment.trendingAdapter.notifyDataSetChanged()
                } else if (state is Result2.Error) {
                    // Error code 1 still shares the fragment's link for ordinary share types,
                    // while a failed app download only shows the snackbar below.
                    if (state.error.code == 1 && !fragment.shareType.equals("android-app-download")) {
                        ShareHelper.share(
                            fragment.requireActivity(),
                            fragment.shareType,
                            currentLink,
                            fragment.shareUrl
                        )
                    }
                    if (fragment.shareType.equals("android-app-download")) {
                        val message = fragment.getString(R.string.failed_download)
                        CustomSnackbar.make(
                            fragment.activity?.window?.decorView?.rootView as ViewGroup,
                            message
                        ).show()
                    }
                } else if (state is Result2.Loading && fragment.shareType.equals("android-app-download")) {
                    val message = fragment.getString(R.string.download_toast_msg)
                    CustomSnackbar.make(
                        fragment.activity?.window?.decorView?.rootView as ViewGroup,
                        message
                    ).show()
                }
            }
            else -> {
                if (state is Result2.Success<*>) {
                    val currentLink =
                        "https://app.example/api/v1/image/download?s3_url=${Uri.encode(fragment.shareLink)}"

                    MediaHelper.downloadImage(
                        fragment.requireActivity(),
                        fragment.getBucketList().title,
                        currentLink, false
                    )
                } else if (state is Result2.Error) {
                    val message = fragment.getString(R.string.failed_download)
                    CustomSnackbar.make(
                        fragment.activity?.window?.decorView?.rootView as ViewGroup,
                        message
                    ).show()
                } else if (state is Result2.Loading) {
                    // Nothing to show while the download is loading
                }
            }
        }
    }

}
