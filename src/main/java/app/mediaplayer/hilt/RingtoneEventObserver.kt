/*
 * Two observers turn the share view model's results into actions on their fragment.
 * RingtoneEventObserver watches the primary state. With the download source type, a success
 * records the audio URL and requests GetDownloadFile. Otherwise a success shares a ringtone link,
 * and an error with code 1 shares the thumbnail. RingtoneDownloadObserver watches the secondary
 * state and either downloads the audio or reports failure. Both read the fragment's sourceType and
 * selectedSection, which onBannerAction sets before asking for a share item.
 */
package app.mediaplayer.hilt

import androidx.lifecycle.Observer
import app.common.CustomSnackbar
import app.common.MediaHelper
import app.common.ShareHelper
import app.result.Result2
import com.quameno.R
import com.quameno.framework.datasource.network.model.MainStateEvent
import android.view.ViewGroup
import android.net.Uri

class RingtoneEventObserver(private val fragment: RingtoneFragment) :
    Observer<Result2<*>> {
    override fun onChanged(result: Result2<*>) {
        if (result is Result2.Success) {
            if (fragment.sourceType == "android-app-download") {
                fragment.viewModel.setDownloadUrl(fragment.audioUrl)

                fragment.viewModel.setStateEvent(
                    stateEvent = MainStateEvent.GetDownloadFile
                )

            } else {
                val sourceType = fragment.sourceType
                // Without a selected section the link ends at the bare path. Otherwise the short
                // name is used, falling back to name, so shortName "" and name "Rain" give
                // .../ringtone/Rain.
                val bucketName = if (fragment.selectedSection != null){
                    fragment.bucketList.shortName.let {
                        if (it.isNullOrEmpty()) fragment.bucketList.name
                        else it
                    }
                } else ""
                ShareHelper.share(
                    fragment.requireActivity(), sourceType,
                    "https://share.example/ringtone/" + bucketName,
                    fragment.thumbnailUrl
                )
            }
        } else if (result is Result2.Error) {
            // Only code 1 on a share source falls back to sharing, with the thumbnail URL as both
            // link and image.
            if (result.error.code == 1 && fragment.sourceType != "android-app-download") {
                val sourceType = fragment.sourceType
                // thumbnailUrl throws when the selected section has no thumbnail, and is empty
                // without a selected section.
                val imagePath = fragment.thumbnailUrl
                ShareHelper.share(
                    fragment.requireActivity(),
                    sourceType,
                    imagePath,
                    imagePath
                )
            }

            // Download failures and the loading state are reported in a snackbar on the window's
            // root view; share sources get no snackbar.
            if(fragment.sourceType == "android-app-download"){
                ((fragment.activity?.window?.decorView?.rootView) as ViewGroup).let {
                    CustomSnackbar.make(it, fragment.getString(R.string.failed_download)).show()
                }
            }
        }
        else if (result is Result2.Loading){
            if (fragment.sourceType == "android-app-download"){
                ((fragment.activity?.window?.decorView?.rootView) as ViewGroup).let {
                    CustomSnackbar.make(it,fragment.getString(R.string.download_toast_msg)).show()
                }
            }
        }
    }
}

class RingtoneDownloadObserver(private val fragment: RingtoneFragment) :
    Observer<Result2<*>> {
    override fun onChanged(result: Result2<*>) {
        // A fragment recreated after a download has no selected section, so nothing is downloaded.
        if (result is Result2.Success && fragment.selectedSection != null) {
            // The audio URL is encoded and appended as the query value.
            val downloadUrl = "https://share.example/api/v1/image/download?s3_url=" +
                Uri.encode(fragment.audioUrl)
            // selectedSection was checked just above, so bucketList returns it instead of
            // throwing.
            MediaHelper.downloadAudio(
                fragment.requireActivity(),
                fragment.bucketList.title,
                downloadUrl
            )
        } else if (result is Result2.Error) {
            ((fragment.activity?.window?.decorView?.rootView) as ViewGroup).let {
                CustomSnackbar.make(it, fragment.getString(R.string.failed_download)).show()
            }
        }
    }
}
