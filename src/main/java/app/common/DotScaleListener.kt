/*
 * Drives an ImageView's size from a ValueAnimator. Each frame copies the animated value into both
 * scaleX and scaleY, so the dot grows or shrinks evenly.
 */
package app.common

import android.animation.ValueAnimator
import android.widget.ImageView

class DotScaleListener(private val mDot: ImageView, private val mAnimationDirection: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mAnimationDirection) {
            0 -> {
                // The cast needs the animator to produce Float values, such as one built with
                // ofFloat.
                val scale = valueAnimator.animatedValue as Float
                mDot.scaleX = scale
                mDot.scaleY = scale
            }
            else -> {
                val scale = valueAnimator.animatedValue as Float
                mDot.scaleX = scale
                mDot.scaleY = scale
            }
        }
    }
}
