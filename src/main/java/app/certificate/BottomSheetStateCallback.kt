/*
 * Supplies a bottom sheet callback that ignores every slide and state change, so attaching it
 * alters no sheet behaviour.
 */
package app.certificate

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // no-op
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // no-op
    }
}
