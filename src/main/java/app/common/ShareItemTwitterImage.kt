/*
 * Starts a Twitter share that carries both text and an image Uri. If that launch fails for any
 * reason, it retries with a text-only intent to the Twitter app, then with a web tweet link.
 * Unlike shareItemTwitter, it reports nothing to CrashLogTree.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

fun shareItemTwitterImage(text: String, imageUri: Uri?, activity: Activity) {
    try {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // use the package name so that other apps can't respond to the share intent
        intent.setPackage("com.twitter.android")
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // Lets the receiving app read the content Uri without holding its own permission for it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/*"
        activity.startActivity(intent) //Open Twitter app to share

    } catch (e: Exception) {
        run {
            // Any exception from the image share ends up here, for example
            // ActivityNotFoundException when nothing handles the package-targeted intent.
            val twitterIntent = Intent(Intent.ACTION_SEND)
            twitterIntent.type = "text/plain"
            twitterIntent.setPackage("com.twitter.android")
            twitterIntent.putExtra(Intent.EXTRA_TEXT, text)
            try {
                activity.startActivity(twitterIntent)
            } catch (ex: ActivityNotFoundException) {
                // Opened with ACTION_VIEW, this link lets a browser or another handler post the
                // text when the app is missing.
                val intentUrl = Uri.parse("https://twitter.com/intent/tweet")
                val shareBuilder = intentUrl.buildUpon().clearQuery()

                shareBuilder.appendQueryParameter("text", text)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    shareBuilder.build()
                )
                try {
                    activity.startActivity(intent)
                } catch (weberr: PackageManager.NameNotFoundException) {
                    val uri = Uri.parse("https://twitter.com/")
                    try {
                        val packageManager: PackageManager = activity.packageManager
                        val info = packageManager.getApplicationInfo("com.twitter.android", 0)
                        if (info.enabled) {
                            Uri.parse("https://twitter.com/")
                        } else {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    } catch (otherexp: PackageManager.NameNotFoundException) {
                    }
                }
            }
        }
    }
}
