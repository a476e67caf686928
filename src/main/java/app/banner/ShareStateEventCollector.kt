/*
 * Dispatches a share-screen event to the matching repository call or file download and pushes the
 * results into the view model's state. Repository flows are launched in the view model's scope, so
 * they keep running after this suspend call returns. Each emission overwrites primaryState or
 * secondaryState. A download event with an Activity downloads directly instead of going through
 * the repository.
 */
package app.banner

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.common.MediaHelper
import com.quameno.framework.datasource.network.model.MainStateEvent
import com.quameno.framework.presentation.ui.banner.ShareViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.RequestBody
import analytics.UserPreferences.PreferenceKey

suspend fun ShareStateEventCollector(
    event: MainStateEvent,
    shareViewModel: ShareViewModel,
    params: HashMap<String, String>?,
    authToken: String,
    context: Activity?,
    creativeId: String,
    creativeItem :RequestBody?
) {
    when (event) {
        is MainStateEvent.GetShareItem -> {
            // params must be non-null for this event, or the !! throws NullPointerException before
            // any flow starts.
            shareViewModel.repository.shareItem(params!!, authToken)
                .onEach {
                    shareViewModel.primaryState.value = it
                }.launchIn(shareViewModel.viewModelScope)
        }

        is MainStateEvent.GetDownloadFile -> {
            if (context != null) {
                MediaHelper
                    .downloadImage(
                        context = context,
                        filename = "Greeting" + System.currentTimeMillis(),
                        downloadUrlOfImage = "https://app.example/api/v1/creative/download?creative_id=" + creativeId,
                        withToken = true
                    )
            } else {
                // Without an Activity, the preference flag is set to true before the repository
                // download flow starts. That flow's emissions go to secondaryState, not
                // primaryState.
                PreferenceKey.DOWNLOAD_URL.putBoolean(true)
                shareViewModel.repository.downloadUrl(shareViewModel.downloadUrl).onEach {
                    shareViewModel.secondaryState.value = it
                }.launchIn(shareViewModel.viewModelScope)

            }
        }

        is MainStateEvent.GetShareCreativeItem -> {
            // creativeItem must be non-null for this event, or the !! throws.
            shareViewModel.repository.shareCreativeItem(creativeItem!!)
                .onEach {
                    shareViewModel.primaryState.value = it
                }.launchIn(shareViewModel.viewModelScope)

        }

        is MainStateEvent.None -> {
        }

        else -> {}

    }
}
