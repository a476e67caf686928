package dialog

import android.graphics.Color

/**
 * How a BaseDialogFragment dialog looks: the card's corner radius and side margin (dp), the mask
 * drawn behind it, whether its header shows at first, the card colour, whether a tap outside
 * closes it, and an optional title.
 */
data class DialogConfig(
    val cornerRadius: Int,
    val marginLeft: Int,
    val maskBackgroundColor: Int,
    val showHeaderInitialState: Boolean,
    val colorDeco: Int,
    val cancelOnTouchOutside: Boolean,
    val title: String?
) {
    companion object {
        const val DEFAULT_COLOR = Color.WHITE
    }
}
