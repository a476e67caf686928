package app.certificate

import android.view.View
import com.quameno.framework.presentation.ui.navigation.NavigationActivity

/**
 * Click handler for [UserNotificationDialogFragment]: mode 0 dismisses the dialog,
 * any other mode asks the hosting [NavigationActivity] to navigate.
 */
class DismissOrNavigateClickListener(
    private val fragment: UserNotificationDialogFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                try {
                    // Navigation happens only while the fragment is attached and not being
                    // removed. Any exception, including one from the activity cast, is swallowed.
                    if (!fragment.isRemoving && fragment.isAdded && !fragment.isDetached && fragment.requireActivity() != null) {
                        (fragment.requireActivity() as NavigationActivity).navigateToProfile()
                    }
                } catch (e: Exception) {
                    // ignored
                }
            }
        }
    }
}
