/*
 * Starts a WhatsApp share with text and an image Uri and grants read access to the Uri. On any
 * exception it retries with a text-only WhatsApp intent, then opens WhatsApp's store page. It logs
 * nothing to CrashLogTree.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

fun shareItemWhatsAppImage(text: String, imageUri: Uri?, activity: Activity) {
    try {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // use the package name so that other apps can't respond to the share intent
        intent.setPackage("com.whatsapp")
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/*"
        activity.startActivity(intent) //Open WhatsApp app to share
    } catch (e: Exception) {
        try {
            // The retry leaves out the image, so a failure tied to the stream Uri can still let
            // the text through.
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, text)
            sendIntent.setPackage("com.whatsapp")
            try {
                activity.startActivity(sendIntent)
            } catch (ex: ActivityNotFoundException) {
                try {
                    val webIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                    )
                    activity.startActivity(webIntent)
                } catch (ee: ActivityNotFoundException) {
                    // A failure to open the store page only prints the trace; any other exception
                    // in this block is ignored.
                    ee.printStackTrace()
                }
            }
        } catch (_: Exception) {
        }
    }
}
