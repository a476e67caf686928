/*
 * Starts an image pick through ImagePickerActivity and passes the result code and data to a
 * callback the caller supplies. When provider is BOTH, pick first shows a chooser dialog whose
 * listeners share one ImageResultCallback, which stores the chosen source in provider and
 * re-enters launchPicker. Any other provider goes straight to launchPicker. buildExtras reads
 * mimeTypes, maxFileSize and provider when it runs, so set them before pick. launchPicker
 * registers an inline activity result and falls back to startActivityForResult when that library
 * class cannot be loaded.
 */
package imagepicker

import activityresult.ResultData
import activityresult.ResultRequest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.imagesource.ImageSource
import providerdialog.CameraClickListener
import providerdialog.DialogDismissListener
import providerdialog.GalleryClickListener
import providerdialog.ImageDialogCancelListener
import providerdialog.NegativeClickListener
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.github.florent37.inlineactivityresult.InlineActivityResult
import com.quameno.R
import resulthandler.ResultHandler

class ImagePicker(f: Fragment) {

    /**
     * The !! throws NullPointerException when the fragment is not attached, so construct the
     * picker only while f has an activity.
     */
    val activity: Activity = f.activity!!
    var mimeTypes = arrayOf<String>()
    var maxFileSize = 0L
    var provider: ImageSource = ImageSource.BOTH
    /**
     * When this is set to null, launchPicker casts activity to AppCompatActivity instead of going
     * through a fragment.
     */
    var fragment: Fragment? = f

    /**
     * Each call builds a fresh bundle from the current field values. Cropping is off and width,
     * height and save directory are fixed, so only provider, mimeTypes and maxFileSize vary
     * between calls.
     */
    fun buildExtras() = Bundle().apply {
        putSerializable("extra.image_provider", provider)
        putStringArray("extra.mime_types", mimeTypes)
        putBoolean("extra.crop", false)
        putFloat("extra.crop_x", 0f)
        putFloat("extra.crop_y", 0f)
        putInt("extra.max_width", 0)
        putInt("extra.max_height", 0)
        putLong("extra.image_max_size", maxFileSize)
        putString("extra.save_directory", null)
    }

    /**
     * A null callback is allowed; every result path invokes it with a safe call, so in that case
     * nothing is reported.
     */
    fun pick(callback: ((Int, Intent?) -> Unit)?) {
        if (provider == ImageSource.BOTH) {
            // Let the user choose between camera and gallery first
            val resultCallback = ImageResultCallback(this@ImagePicker, callback)
            val customView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app, null)
            val dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.title_choose_image_provider)
                .setView(customView)
                .setOnCancelListener(ImageDialogCancelListener(resultCallback))
                .setNegativeButton(R.string.action_cancel, NegativeClickListener(resultCallback))
                .setOnDismissListener(DialogDismissListener(null))
                .create()
            dialog.show()
            // The click listeners are attached after show(), once the dialog they receive exists;
            // both share resultCallback with the cancel and negative-button paths.
            customView.findViewById<LinearLayout>(R.id.lytCameraPick)
                .setOnClickListener(CameraClickListener(resultCallback, dialog))
            customView.findViewById<LinearLayout>(R.id.lytGalleryPick)
                .setOnClickListener(GalleryClickListener(resultCallback, dialog))
        } else launchPicker(callback)
    }

    fun launchPicker(callback: ((Int, Intent?) -> Unit)?) {
        try {
            val intent = Intent(activity, ImagePickerActivity::class.java)
            intent.putExtras(buildExtras())

            // Copying the var property to a local lets the null check smart-cast it.
            val currentFragment = fragment
            if (currentFragment != null) {
                // Both the constructor lambda and the ResultHandler added to request.listeners
                // forward the result code and data to callback.
                val request = InlineActivityResult(currentFragment.activity, intent) { result: ResultData ->
                    callback?.invoke(result.resultCode, result.data)
                }
                val resultRequest = request.request
                resultRequest.listeners.add(ResultHandler { result: ResultData ->
                    callback?.invoke(result.resultCode, result.data)
                })
            } else {
                val request = InlineActivityResult(activity as AppCompatActivity, intent) { result: ResultData ->
                    callback?.invoke(result.resultCode, result.data)
                }
                val resultRequest = request.request
                resultRequest.listeners.add(ResultHandler { result: ResultData ->
                    callback?.invoke(result.resultCode, result.data)
                })
            }
        } catch (e: Exception) {
            // Only ClassNotFoundException leads to the fallback. Any other failure reports
            // RESULT_CANCELED with no data, including a ClassCastException when activity is not an
            // AppCompatActivity.
            if (e is ClassNotFoundException) {
                //show message if the library is not found and fall back to the default image picker
                val tempFragment = fragment
                Toast.makeText(
                    tempFragment?.context ?: activity,
                    "InlineActivityResult library not installed" +
                    " falling back to default method, please install it from https://github.com/florent37/InlineActivityResult" +
                    " if you want to get inline activity results.",
                    Toast.LENGTH_LONG
                ).show()
                //fallback to traditional way
                val intent = Intent(activity, ImagePickerActivity::class.java)
                    .putExtras(buildExtras())

                // On this path the result arrives in onActivityResult of the fragment or activity
                // with request code 2404, not through callback.
                if (tempFragment != null) tempFragment.startActivityForResult(intent, 2404)
                else activity.startActivityForResult(intent, 2404)
            } else {
                callback?.invoke(Activity.RESULT_CANCELED, null)
            }
        }
    }
}
