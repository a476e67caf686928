// Stand-in for dhaval2404's ImagePickerActivity: opens the gallery (or the camera when
// extra.image_provider says CAMERA) and returns the picked image's URI as the result's data,
// its path under extra.file_path.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.File

/**
 * The extras this stub reads are extra.image_provider and extra.file_path, leaving others unread;
 * dhaval2404's picker also honours its crop, compress and size options.
 */
class ImagePickerActivity : Activity() {
    private val camera get() = intent.getSerializableExtra("extra.image_provider")?.toString() == "CAMERA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val pick = if (camera) Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        else Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        startActivityForResult(pick, 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data ?: (data?.extras?.get("data") as? Bitmap)?.let { saveBitmap(it) }
        if (resultCode == RESULT_OK && uri != null) {
            setResult(RESULT_OK, Intent().setData(uri).putExtra("extra.file_path", uri.path))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun saveBitmap(bitmap: Bitmap): Uri {
        val file = File(cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }
}
