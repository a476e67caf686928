/*
 * Receives the image picker's result code and intent. On success it wraps the returned file as a
 * multipart form part named "profile", stores it on the view model and sends
 * UpdateUserProfileImage. On the picker's error code it shows the error text in a toast, and other
 * result codes do nothing.
 */
package profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.quameno.framework.datasource.network.model.ProfileStateEvent
import com.quameno.framework.presentation.ui.profile.ProfileFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLEncoder

internal class ProfileImageResultHandler(
    private val fragment: ProfileFragment
) : (Int, Intent?) -> Unit {
    override fun invoke(
        resultCode: Int,
        data: Intent?
    ) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val fileName: String
                var fileBody: RequestBody? = null
                // A missing intent or a missing path extra returns at once, before any upload is
                // prepared.
                val fileObject = (data?.getStringExtra("extra.file_path") ?: return).let {
                    File(it)
                }
                if (fileObject != null) {
                    // The upload starts only while the fragment is attached, so a result arriving
                    // after it is gone is ignored.
                    if (fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                        try {
                            Uri.fromFile(fileObject)
                            val mediaTypeUrl = "image/*".toMediaType()
                            fileBody = fileObject.asRequestBody(mediaTypeUrl)
                            fileName = fileObject.name
                            // URL encoding in UTF-8 turns spaces into "+", so "my pic.jpg" is sent
                            // as "my+pic.jpg".
                            val encodedFileName: String = URLEncoder.encode(fileName, "utf-8")
                            fragment.viewModel.profileRequest = MultipartBody.Part.createFormData(
                                "profile", encodedFileName, fileBody
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // This call is outside the try, so the event is still sent when building
                        // the part threw.
                        fragment.viewModel.sendEvent(ProfileStateEvent.UpdateUserProfileImage)
                    }
                }
            }
            // Error result of the image picker
            64 -> {
                // When the error extra is absent, the toast falls back to a fixed text.
                Toast.makeText(
                    fragment.context,
                    data?.getStringExtra("extra.error")
                        ?: "Unknown Error!", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
