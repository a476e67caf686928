/*
 * Shows a message in a bottom bar built from an inflated CustomSnackbarView. make inflates the
 * layout, sets the text and wraps the view, and init makes the bar's background transparent and
 * removes its padding so only the inflated layout shows.
 */
package app.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.quameno.R
import com.quameno.framework.util.CustomSnackbarView

class CustomSnackbar(parent: ViewGroup, content: CustomSnackbarView) :
    BaseTransientBottomBar<CustomSnackbar?>(parent, content, content) {

    companion object {
        fun make(
            parent: ViewGroup,
            message: String
        ): CustomSnackbar {
            // The cast throws ClassCastException if the root of layout_custom_snackbar is not a
            // CustomSnackbarView.
            val customView: CustomSnackbarView = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_custom_snackbar,
                null, false
            ) as CustomSnackbarView
            customView.setSnackMessage(message)
            return CustomSnackbar(parent, customView)
        }
    }

    init {
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.getContext(),
                android.R.color.transparent
            )
        )
        view.setPadding(0, 0, 0, 0)
    }
}
