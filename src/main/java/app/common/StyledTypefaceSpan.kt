/*
 * Applies a fixed Typeface to text and fakes any bold or italic that the paint's previous style
 * had but the new typeface lacks. Drawing and measuring use the same code, so measured widths
 * match drawn text.
 */
package app.common

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class StyledTypefaceSpan(family: String?, private val typeface: Typeface) : TypefaceSpan(family) {
    // Fakes bold/italic when the requested style is missing from the new typeface
    private fun applyTypefaceStyle(paint: Paint, typeface: Typeface) {
        try {
            val oldStyle: Int
            val old: Typeface? = paint.typeface
            oldStyle = old?.style ?: 0
            // fake keeps the style bits the old typeface had but the new one lacks. For example,
            // old BOLD_ITALIC (3) with a BOLD (1) typeface gives 2, so only italic is faked, with
            // a -0.25 skew.
            val fake: Int = oldStyle and typeface.getStyle().inv()
            if ((fake and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }
            if ((fake and Typeface.ITALIC) != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        } catch (e: Exception) {
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypefaceStyle(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypefaceStyle(paint, typeface)
    }
}
