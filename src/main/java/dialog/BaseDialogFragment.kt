package dialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

/**
 * A dialog fragment drawn from its DialogConfig: a rounded card of colorDeco, inset by
 * marginLeft on each side, over a mask of maskBackgroundColor.
 */
abstract class BaseDialogFragment : app.base.BaseDialogFragment() {

    abstract fun getDialogConfig(): DialogConfig

    override fun onStart() {
        super.onStart()
        val config = getDialogConfig()
        val density = resources.displayMetrics.density
        dialog?.setCanceledOnTouchOutside(config.cancelOnTouchOutside)
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(config.maskBackgroundColor))
            val margin = (config.marginLeft * density).toInt()
            window.setLayout(resources.displayMetrics.widthPixels - 2 * margin, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        view?.background = GradientDrawable().apply {
            cornerRadius = config.cornerRadius * density
            setColor(config.colorDeco)
        }
    }
}
