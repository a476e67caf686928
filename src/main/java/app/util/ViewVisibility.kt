package app.util

import android.view.View

/** CoreUtils.setVisible in the extension form its Kotlin callers use. */
fun View.setVisible(visible: Boolean) = CoreUtils.setVisible(this, visible)
