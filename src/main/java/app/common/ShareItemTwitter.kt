/*
 * Shares text through the Twitter app, adding an image when one resolves. A Uri found for imageUrl
 * goes to shareItemTwitterImage on the main dispatcher; otherwise ShareHelper shares the text. If
 * that path throws, the code tries a text-only Twitter intent, then a web tweet link, and reports
 * the original exception through CrashLogTree.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.util.CoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.shareItemTwitter(activity: Activity, imageUrl: String?, text: String) {
    try {
        val imageUri = ShareHelper.getImageUri(activity, imageUrl)
        if (imageUri != null) {
            // launch returns at once, so failures inside the launched block are not caught here;
            // shareItemTwitterImage catches its own.
            launch(Dispatchers.Main) {
                shareItemTwitterImage(text, imageUri, activity)
            }
        } else {
            ShareHelper.shareTextFallback(activity, text)
        }
    } catch (e: Exception) {
        run {
            // This intent is aimed at com.twitter.android, so startActivity throws
            // ActivityNotFoundException when that app cannot take it.
            val twitterIntent = Intent(Intent.ACTION_SEND)
            twitterIntent.type = "text/plain"
            twitterIntent.setPackage("com.twitter.android")
            twitterIntent.putExtra(Intent.EXTRA_TEXT, text)
            try {
                activity.startActivity(twitterIntent)
            } catch (ex: ActivityNotFoundException) {
                // The web fallback appends the text as an encoded "text" query parameter, so "Hi
                // there" is sent as text=Hi%20there.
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
        // This runs after the fallbacks, so the original failure is reported even when a fallback
        // succeeded.
        CrashLogTree().logError(
            CoreUtils.getSimpleClassName(activity), "exception",
            e
        )
    }
}
