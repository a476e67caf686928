// Stand-in for the image picker's dialog callback: receives the chosen image source, or null when
// the chooser was cancelled.
package listener

interface ResultCallback {
    fun onResult(response: Any?)
}
