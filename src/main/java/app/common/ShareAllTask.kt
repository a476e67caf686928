/*
 * Shares an image with a caption through the system chooser, and falls back to text-only sharing
 * when no image can be attached. share() asks ShareHelper.getImageUri for a Uri for imagePath.
 * With a Uri, it launches a main-dispatcher coroutine that sends an ACTION_SEND intent carrying
 * both the text and the image. Otherwise it hands the text to ShareHelper.shareText.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareAllTask(
    private val scope: CoroutineScope,
    private val activity: Activity,
    private val imagePath: String,
    private val text: String
) {
    fun share() {
        try {

            val uri = ShareHelper.getImageUri(activity, imagePath)

            if (uri != null) {
                // launch returns at once, so exceptions thrown inside this block are handled only
                // by the catch inside it, never by the outer try.
                scope.launch(Dispatchers.Main) {
                    try {
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, text)
                            type = "text/plain"
                            putExtra(Intent.EXTRA_STREAM, uri)
                            // Lets whichever app the user picks read the content Uri placed in
                            // EXTRA_STREAM.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            type = "image/*"
                        }

                        activity.startActivity(
                            Intent.createChooser(shareIntent, "...")
                        )


                    } catch (e: ActivityNotFoundException) {
                        // app not installed
                        try {
                            // If no activity accepts the image intent, this retries with a
                            // plain-text intent, and any failure there is dropped silently.
                            val shareIntent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, text)
                                type = "text/plain"
                            }

                            activity.startActivity(
                                Intent.createChooser(shareIntent, "...")
                            )
                        } catch (e: Exception) {

                        }
                    }
                }


            } else {
                ShareHelper.shareText(
                    activity,
                    text
                )
            }
        } catch (e: Exception) {
            // Reached when getImageUri, shareText or the launch call throws; shows the same
            // text-only chooser and swallows any further error.
            try {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, text)
                    type = "text/plain"
                }

                activity.startActivity(
                    Intent.createChooser(shareIntent, "...")
                )
            } catch (e: Exception) {

            }
        }
    }
}
