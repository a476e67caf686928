// Stand-in for mikhaellopez's CircularImageView: an ImageView clipped to a circle.
package com.mikhaellopez.circularimageview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

class CircularImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** The circle's diameter: the smaller side of the view. */
    val circleSize: Int get() = minOf(width, height)

    enum class GradientDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP }

    enum class ShadowGravity { CENTER, TOP, BOTTOM, START, END }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, circleSize, circleSize)
            }
        }
        clipToOutline = true
    }
}
