/*
 * Draws a horizontal row of dot images that marks one selected position, sized and styled from XML
 * attributes read at construction. updateDotCount rebuilds every dot and gives each an id and tag
 * equal to its index. setDotSelection later finds dots by those values, swaps their drawables, and
 * animates the new dot up to selectedDotScaleFactor and the old one back to 1.
 * SelectionAnimatorListener sets the final scales when each animation ends. The size, margin and
 * drawable fields must be set before updateDotCount, because it reads them only while building the
 * dots.
 */
package com.quameno.framework.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.quameno.R
import app.common.DotScaleListener
import app.di.StyleableIds

class DotsIndicator(context: Context?, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var dotCount = 2
    private var dotWidth = dp(8)
    private var dotHeight = dp(8)
    var marginsBetweenDots = dp(16)
    var selectedDotScaleFactor = 1.4f
    var selectedDotResource = R.drawable.ic_dot_selected
    var unselectedDotResource = R.drawable.ic_dot_default

    var selection = 0
        private set

    /**
     * Converts dp to pixels using the system display density and truncates the result; at density
     * 2.75, dp(8) gives 22.
     */
    fun dp(unit: Int): Int = (unit * Resources.getSystem().displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
        this.context.obtainStyledAttributes(attrs, StyleableIds.themeAttrs, 0, 0)
            .apply {
                // The numbers are positions in StyleableIds.themeAttrs. A missing count attribute
                // yields 3, not the field's initial 2.
                dotCount = getInt(2, 3)
                selectedDotScaleFactor = getFloat(5, 1.4f)
                selectedDotResource = getResourceId(4, selectedDotResource)
                unselectedDotResource =
                    getResourceId(6, unselectedDotResource)
                dotWidth = getDimensionPixelSize(0, dotWidth)
                dotHeight = getDimensionPixelSize(1, dotHeight)
                marginsBetweenDots = getDimensionPixelSize(
                    3,
                    marginsBetweenDots
                )
                // Runs after every attribute has been read, so the dots use the XML values, and
                // before recycle releases the typed array.
                updateDotCount(dotCount)
                this.recycle()
            }
    }

    fun updateDotCount(count: Int) {
        dotCount = count
        removeAllViews()
        for (i in 0 until dotCount) {
            val imageView = ImageView(context)
            imageView.id = i
            imageView.tag = i
            val params = LayoutParams(dotWidth, dotHeight)
            params.marginEnd = marginsBetweenDots
            params.gravity = Gravity.CENTER_VERTICAL
            imageView.layoutParams = params
            //Set default view
            if (selection == i) {
                imageView.setBackgroundResource(selectedDotResource)
            } else {
                imageView.setBackgroundResource(unselectedDotResource)
            }
            if (selection == i) {
                imageView.scaleX = selectedDotScaleFactor
                imageView.scaleY = selectedDotScaleFactor
            }
            addView(imageView)
        }
        // Returns at once because the argument equals selection; the loop above has already styled
        // the selected dot.
        setDotSelection(selection)
    }

    fun setDotSelection(newPosition: Int) {
        if (newPosition == selection) return
        val count = dotCount
        // Positions past the end wrap around; with 3 dots, 4 maps to 1.
        val position = if (newPosition < count) newPosition else newPosition % count
        // Checked again after wrapping, because a request such as 4 can map to the already
        // selected 1.
        if (position == selection) return
        val newView = findViewById<ImageView>(position)
        val oldView = findViewWithTag<ImageView>(selection)
        //Apply scale animation
        val scaleUp = ValueAnimator.ofFloat(1.0f, selectedDotScaleFactor)
        val scaleDown = ValueAnimator.ofFloat(selectedDotScaleFactor, 1.0f)
        scaleUp.addUpdateListener(DotScaleListener(newView, 0))
        scaleDown.addUpdateListener(DotScaleListener(oldView, 1))
        scaleUp.start()
        scaleDown.start()
        // One listener serves both animators, so its end handler runs twice, and each run sets the
        // final scale of both dots.
        val listener = SelectionAnimatorListener(newView, this, oldView)
        scaleUp.addListener(listener)
        scaleDown.addListener(listener)

        //Apply drawable animation
        newView.setBackgroundResource(selectedDotResource)
        oldView.setBackgroundResource(unselectedDotResource)
        // The tag equals the index, so selection becomes the wrapped position.
        selection = newView.tag as Int
    }

    class SelectionAnimatorListener(
        private val newView: ImageView,
        private val indicator: DotsIndicator,
        private val oldView: ImageView,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        /**
         * Snaps both dots to their exact end scales regardless of the last animated frame.
         */
        override fun onAnimationEnd(animation: Animator) {
            newView.scaleX = indicator.selectedDotScaleFactor
            newView.scaleY = indicator.selectedDotScaleFactor
            oldView.scaleX = 1f
            oldView.scaleY = 1f
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
