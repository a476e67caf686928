/*
 * Builds a view intent for this app's store listing, using the running package name as the id
 * query so the link follows whichever package is installed.
 */
package app.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * The force-update dialog's install button: opens the app's store page.
 */
class UpdateClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
            )
        )
    }
}
