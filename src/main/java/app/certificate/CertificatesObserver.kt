/*
 * Turns each Result2 from one of the certificates fragment's three streams into UI changes, with
 * the mode fixed at construction. The fragment passes 0 for rewards data, 1 for the primary share
 * state and 2 for the secondary state. Mode 0 fills the fragment's items, layout manager and
 * adapter and toggles its views through updateVisibility. Mode 1 stores a received creative and
 * dispatches a download-file event. Mode 2 downloads the image from the view model's downloadUrl.
 * Every mode reads the fragment's mBinding, activity or context, so results must arrive only while
 * its view exists.
 */
package app.certificate

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quameno.R
import com.quameno.business.domain.model.CertificateData
import com.quameno.business.domain.model.ShareData
import com.quameno.framework.datasource.network.model.MainStateEvent
import adapter.CertificateAdapter
import app.common.CustomSnackbar
import app.common.MediaHelper
import app.result.Result2

/**
 * Observes one of the certificates widget's data streams, selected by [mode]:
 * 0 = rewards list, 1 = share creative, anything else = download result.
 */
class CertificatesObserver(
    private val fragment: CertificatesFragment,
    private val mode: Int
) : Observer<Result2<*>> {
    /**
     * A null resource, or any Result2 subtype not matched below, falls through to an empty branch
     * and changes nothing.
     */
    override fun onChanged(resource: Result2<*>?) {
        when (mode) {
            0 -> when (resource) {
                is Result2.Success -> {
                    // Views are shown first; if the list turns out to be missing or empty, the
                    // call at the end of this branch hides them again.
                    fragment.updateVisibility(true)
                    fragment.loadedListener?.onEarnComplete()
                    // Only non-null data with a non-null, non-empty results list builds the list;
                    // every other success case ends at updateVisibility(false).
                    if (resource.data != null && (resource.data as CertificateData).results != null) {
                        if (!(resource.data as CertificateData?)?.results!!.isEmpty()) {
                            // Clearing before adding replaces the previous contents of the list
                            // the adapter shares, rather than appending duplicates.
                            fragment.items.clear()
                            fragment.items.addAll((resource.data as CertificateData).results)

                            fragment.viewManager = LinearLayoutManager(
                                fragment.requireActivity(), RecyclerView.HORIZONTAL, false
                            )
                            // A new adapter is created on every successful load, wrapping the same
                            // items list.
                            val certificateAdapter =
                                CertificateAdapter(fragment.items, fragment, fragment.sourceTag)
                            fragment.adapter = certificateAdapter

                            // Largest multiple of the list size (factor 200 down to 0, step 10)
                            // that does not pass the adapter's midpoint.
                            var position = 0
                            // Worked example: with 5 items and an itemCount of 2000, halfCount is
                            // 1000 and factor 200 gives 1000, which passes, so the list starts at
                            // position 1000. With 7 items and an itemCount of 14, every factor
                            // above 0 overshoots, so factor 0 gives position 0.
                            val halfCount = certificateAdapter.itemCount / 2
                            val itemSize = fragment.items.size
                            for (factor in 200 downTo 0 step 10) {
                                val item = itemSize * factor
                                if (item <= halfCount) {
                                    position = item
                                    break
                                }
                            }
                            // The scroll is requested on the manager before the manager is
                            // attached to the RecyclerView below.
                            fragment.viewManager.scrollToPosition(position)

                            (fragment.mBinding.listView as RecyclerView).setHasFixedSize(true)
                            (fragment.mBinding.listView as RecyclerView).layoutManager = fragment.viewManager
                            (fragment.mBinding.listView as RecyclerView).adapter = fragment.adapter
                            // Skips the hiding call reserved for missing or empty results.
                            return
                        }
                    }
                    fragment.updateVisibility(false)
                }
                is Result2.Error -> {
                    // On failure the empty-state label is shown, and the listener still hears that
                    // loading ended.
                    fragment.updateVisibility(false)
                    fragment.loadedListener?.onEarnComplete()
                }
                is Result2.Loading -> {
                    (fragment.mBinding.listView as View).visibility = View.GONE
                    (fragment.mBinding.captionView as View).visibility = View.GONE
                    (fragment.mBinding.valueView as View).visibility = View.GONE
                    (fragment.mBinding.labelView as View).visibility = View.GONE
                }
                else -> {}
            }
            1 -> when (resource) {
                is Result2.Success -> {
                    // The cast expects this stream's success data to be ShareData; a null creative
                    // leaves the view model untouched.
                    val creative = (resource.data as ShareData).creative
                    if (creative != null) {
                        fragment.shareViewModel.updateCreative(creative)
                        fragment.shareViewModel.setStateEvent(MainStateEvent.GetDownloadFile)
                    }
                }
                is Result2.Error -> {
                    // Errors and loading in this mode are both reported as snackbars on the
                    // activity window's root view, with different messages.
                    val group = fragment.activity?.window?.decorView?.rootView as ViewGroup
                    val message = fragment.getString(R.string.failed_greeting_download)
                    CustomSnackbar.make(group, message).show()
                }
                is Result2.Loading -> {
                    val group = fragment.activity?.window?.decorView?.rootView as ViewGroup
                    val message = fragment.getString(R.string.download_greeting_toast_msg)
                    CustomSnackbar.make(group, message).show()
                }
                else -> {}
            }
            else -> when (resource) {
                is Result2.Success -> {
                    // Same fallback as onShare: a null or empty downloadUrl is replaced by the
                    // fixed download endpoint.
                    var url: String? = fragment.shareViewModel.downloadUrl
                    if (url.isNullOrEmpty()) {
                        url = "https://app.example/api/v1/image/download?s3_url="
                    }
                    MediaHelper.downloadImage(fragment.requireActivity(), "certificate", url, false)
                }
                is Result2.Error -> {
                    // Loading is not reported in this mode; only errors produce a snackbar.
                    val group = fragment.activity?.window?.decorView?.rootView as ViewGroup
                    val message = fragment.getString(R.string.failed_greeting_download)
                    CustomSnackbar.make(group, message).show()
                }
                else -> {}
            }
        }
    }
}
