/*
 * Shares an image and text straight to the Instagram app by package name, stepping down to text
 * only and then to the website. share() gets a Uri from ShareHelper.getImageUri. A non-null Uri
 * leads to a targeted image intent sent from a main-dispatcher coroutine, and a null one hands the
 * text to ShareHelper.shareInstagram. Each fallback rebuilds a plain-text ACTION_SEND for the same
 * package. If that intent has no receiver, it opens an ACTION_VIEW on an address made by appending
 * text to the site's base URL. Errors thrown outside the coroutine are also passed to
 * CrashLogTree.logError.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import app.util.CoreUtils.getSimpleClassName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareInstagramTask(
    private val scope: CoroutineScope,
    private val activity: Activity,
    private val imagePath: String,
    private val text: String
) {
    fun share() {
        try {


            val uri = ShareHelper.getImageUri(activity, imagePath)

            if (uri != null) {

                // Exceptions inside this coroutine never reach the outer catch, so the nested try
                // blocks below are the only handling for the image path.
                scope.launch(Dispatchers.Main) {
                    try {
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, text)
                            // setPackage limits delivery to that one package, so no chooser
                            // appears, and startActivity throws ActivityNotFoundException when no
                            // activity there matches.
                            setPackage("com.instagram.android") //Instagram
                            type = "text/plain"
                            putExtra(Intent.EXTRA_STREAM, uri)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            type = "image/*"
                        }
                        activity.startActivity(shareIntent)
                    } catch (e: Exception) {

                        // This catch takes any exception from the image intent, not only a missing
                        // app, and retries with the caption text alone.
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.setPackage("com.instagram.android")
                        shareIntent.putExtra(Intent.EXTRA_TEXT, text)

                        try {
                            activity.startActivity(shareIntent)

                        } catch (egh: ActivityNotFoundException) {
                            // not-installed case

                            val webURI: Uri = try {
                                //Check if instagram installed and active.
                                val instagramState: ApplicationInfo =
                                    activity.packageManager.getApplicationInfo(
                                        "com.instagram.android",
                                        0
                                    )

                                if (instagramState.enabled) {
                                    Uri.parse("https://www.instagram.com/${text}")
                                } else {
                                    Uri.parse("https://www.instagram.com/${text}")
                                }
                            } catch (e: PackageManager.NameNotFoundException) {
                                Uri.parse("https://www.instagram.com/${text}")
                            }

                            activity.startActivity(
                                Intent(Intent.ACTION_VIEW, webURI)
                            )
                        }
                    }

                }
            } else {
                ShareHelper.shareInstagram(
                    activity,
                    text
                )
            }
        } catch (e: Exception) {
            // Runs the same text-only, then web, fallback used inside the coroutine when
            // getImageUri, shareInstagram or the launch call throws.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.setPackage("com.instagram.android")
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)

            try {
                activity.startActivity(shareIntent)

            } catch (egh: ActivityNotFoundException) {

                // not-installed case

                val webURI: Uri = try {
                    //Check if instagram installed and active.
                    val instagramState: ApplicationInfo =
                        activity.packageManager.getApplicationInfo(
                            "com.instagram.android",
                            0
                        )

                    if (instagramState.enabled) {
                        Uri.parse("https://www.instagram.com/${text}")
                    } else {
                        Uri.parse("https://www.instagram.com/${text}")
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    Uri.parse("https://www.instagram.com/${text}")
                }

                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, webURI)
                )
            }


            // Logging comes after the fallback, so it runs only when that fallback returns without
            // throwing.
            CrashLogTree().logError(
                getSimpleClassName(activity),
                "exception",
                e
            )
        }
    }
}
