/*
 * Suspending wrapper that adds one engagement time source each time CountDownTicker ticks.
 */
package app.base

import com.quameno.framework.presentation.base.BaseViewModel

class TickCoroutine(private val viewModel: BaseViewModel) {
    suspend fun run() {
        viewModel.activityTrackRepository.addEngagementTimeSource()
    }
}
