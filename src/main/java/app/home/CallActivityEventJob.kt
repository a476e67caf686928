/*
 * Runs, as a suspending call, the view model's activity-track repository step that adds the UTM
 * source.
 */
package app.home

import com.quameno.framework.presentation.ui.home.HomeViewModel

class CallActivityEventJob constructor(
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke() {
        viewModel.activityTrackRepository.addUtmSource()
    }
}
