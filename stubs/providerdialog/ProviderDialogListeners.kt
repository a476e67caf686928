// Stand-ins for the image picker's chooser-dialog listeners: each hands the chosen source (null on
// cancel) to the callback and closes the dialog.
package providerdialog

import android.content.DialogInterface
import android.view.View
import app.imagesource.ImageSource
import listener.OnDismissListener
import listener.ResultCallback

class CameraClickListener(private val callback: ResultCallback, private val dialog: DialogInterface) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        callback.onResult(ImageSource.CAMERA)
        dialog.dismiss()
    }
}

class GalleryClickListener(private val callback: ResultCallback, private val dialog: DialogInterface) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        callback.onResult(ImageSource.GALLERY)
        dialog.dismiss()
    }
}

class ImageDialogCancelListener(private val callback: ResultCallback) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        callback.onResult(null)
    }
}

class NegativeClickListener(private val callback: ResultCallback) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback.onResult(null)
    }
}

class DialogDismissListener(private val listener: OnDismissListener?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        listener?.onDismiss()
    }
}
