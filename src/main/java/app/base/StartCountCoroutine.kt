/*
 * Records one engagement time source through the view model's activity track repository.
 */
package app.base

import com.quameno.framework.presentation.base.BaseViewModel

class StartCountCoroutine(private val viewModel: BaseViewModel) {
    suspend fun run() {
        viewModel.activityTrackRepository.addEngagementTimeSource()
    }
}
