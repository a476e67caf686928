/*
 * Posts tracking data by running PostTrackCall against the view model's main repository on
 * ioDispatcher, suspending the caller until it finishes.
 */
package app.home

import app.interactors.PostTrackCall
import com.quameno.framework.datasource.network.model.TrackData
import com.quameno.framework.presentation.ui.home.HomeViewModel
import kotlinx.coroutines.withContext

class TrackEventJob constructor(
    private val viewModel: HomeViewModel,
    private val trackData: TrackData
) {

    suspend operator fun invoke() {
        viewModel.mainRepository.run {
            withContext(ioDispatcher) {
                PostTrackCall(this@run, trackData)()
            }
        }
    }
}
