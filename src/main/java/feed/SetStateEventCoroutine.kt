/*
 * Turns a GetFeedData event into a fetch: it sets or removes is_video in the view model's params,
 * then collects the fetch flow in viewModelScope, writing each value it emits to feedData.
 */
package feed

import androidx.lifecycle.viewModelScope
import com.quameno.framework.datasource.network.model.MainStateEvent
import com.quameno.framework.presentation.ui.feed.FeedViewModel
import app.interactors.fetchFeedData
import app.result.Result2
import com.quameno.business.domain.model.FeedData
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun setStateEventCoroutine(
    mainStateEvent: MainStateEvent,
    isVideo: Boolean,
    feedViewModel: FeedViewModel,
    baseUrl: String,
    apiName: String?,
    componentClass: String?,
    shortName: String?
) {
    when (mainStateEvent) {
        is MainStateEvent.GetFeedData -> {

            if (isVideo) {
                // Set for video requests and removed otherwise, so it does not persist.
                feedViewModel.params["is_video"] = true
            } else {
                feedViewModel.params.remove("is_video")
            }
            val flow = flow<Result2<FeedData>> { fetchFeedData(
                baseUrl + apiName + "/" + componentClass, feedViewModel.params,
                feedViewModel.mapper, apiName ?: "", shortName) }
            // launchIn returns at once, so this function finishes before any result arrives.
            flow.onEach { value -> feedViewModel.feedData.value = value }
                .launchIn(feedViewModel.viewModelScope)
        }
        is MainStateEvent.None -> {
        }
        else -> {
        }
    }

}
