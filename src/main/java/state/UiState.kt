/*
 * Sealed UI states with two singleton cases, Loading and Empty, so a when expression over them can
 * be exhaustive.
 */
package state

sealed class UiState {
    object Loading: UiState()
    object Empty: UiState()

}
