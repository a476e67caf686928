/*
 * Shares an image and text straight to the Messenger package, falling back to text only and
 * finally to a short Toast when nothing in that package accepts the intent. share() gets a Uri
 * from ShareHelper.getImageUri. A non-null Uri leads to an image intent sent from a
 * main-dispatcher coroutine, and a null one hands the text to ShareHelper.shareMessenger.
 * Exceptions thrown outside the coroutine take the same text-only path and are then logged through
 * CrashLogTree with the activity's simple class name.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import app.util.CoreUtils.getSimpleClassName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareMessengerTask(
    private val scope: CoroutineScope,
    private val activity: Activity,
    private val imagePath: String,
    private val text: String
    ) {
    fun share(){
        try {
            val uri = ShareHelper.getImageUri(activity, imagePath)

            if (uri != null) {
                // Runs on the main dispatcher so the intents and the Toast are started from the UI
                // thread, and its exceptions stay inside this block.
                scope.launch(Dispatchers.Main) {
                    try {
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, text)
                            setPackage("com.facebook.orca") //Facebook messenger
                            type = "text/plain"
                            putExtra(Intent.EXTRA_STREAM, uri)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            type = "image/*"
                        }

                        activity.startActivity(shareIntent)

                    } catch (e: Exception) {
                        // Any failure of the image intent, including a missing app, retries with a
                        // text-only intent aimed at the same package.
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.setPackage("com.facebook.orca")
                        shareIntent.putExtra(Intent.EXTRA_TEXT, text)

                        try {
                            activity.startActivity(shareIntent)

                        } catch (egh: ActivityNotFoundException) {

                            // not - installed case

                            Toast.makeText(
                                activity, "Messenger has not been installed",
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                    }
                }


            } else {
                ShareHelper.shareMessenger(
                    activity,
                    text
                )
            }
        } catch (e: Exception) {
            // Handles exceptions from getImageUri, shareMessenger or the launch call; when the app
            // is missing, this path ends in the Toast rather than a browser.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.setPackage("com.facebook.orca")
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)

            try {
                activity.startActivity(shareIntent)

            } catch (egh: ActivityNotFoundException) {

                // not - installed case

                Toast.makeText(
                    activity, "Messenger has not been installed",
                    Toast.LENGTH_SHORT
                ).show()

            }

            // Runs after the fallback, so it is skipped if the fallback throws anything other than
            // ActivityNotFoundException.
            CrashLogTree().logError(
                getSimpleClassName(activity),
                "exception",
                e
            )
        }
    }
}
