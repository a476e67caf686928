/*
 * Shares text through WhatsApp, adding an image when one resolves. A resolved Uri goes to
 * shareItemWhatsAppImage on the main dispatcher; otherwise ShareHelper shares the text. If that
 * path throws, the code tries a text-only WhatsApp intent, then the WhatsApp Play Store page, and
 * reports the original exception through CrashLogTree.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.util.CoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.shareItemWhatsApp(activity: Activity, imageUrl: String?, text: String) {
    try {
        val imageUri = ShareHelper.getImageUri(activity, imageUrl)
        if (imageUri != null) {
            launch(Dispatchers.Main) {
                shareItemWhatsAppImage(text, imageUri, activity)
            }
        } else {
            ShareHelper.shareTextOnWhatsApp(activity, text)
        }
    } catch (e: Exception) {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, text)
            sendIntent.setPackage("com.whatsapp")
            try {
                activity.startActivity(sendIntent)
            } catch (ex: ActivityNotFoundException) {
                try {
                    // When WhatsApp cannot take the intent, the user is sent to its store listing
                    // instead of getting a share.
                    val webIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                    )
                    activity.startActivity(webIntent)
                } catch (ee: ActivityNotFoundException) {
                    ee.printStackTrace()
                }
            }
        } catch (_: Exception) {
        }
        // This is logged after the fallbacks, whose own errors the surrounding catch ignores.
        CrashLogTree().logError(
            CoreUtils.getSimpleClassName(activity),
            "exception",
            e
        )
    }
}
