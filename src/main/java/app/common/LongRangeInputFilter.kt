package app.common

import android.text.InputFilter
import android.text.Spanned

/**
 * Both bounds are parsed here, so a non-numeric min or max throws NumberFormatException at
 * construction.
 */
class LongRangeInputFilter(min: String, max: String) : InputFilter {
    private var minValue: Long
    private var maxValue: Long

    init {
        minValue = min.toLong()
        maxValue = max.toLong()
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        destStart: Int,
        destEnd: Int
    ): CharSequence? {
        try {
            // The candidate is the existing text with the new input placed at the edit position. For example, dest "12"
            // and source "3" with a range of 1..500 give 123, which is accepted.
            val input = java.lang.Long.parseLong("" + dest.subSequence(0, destStart) + source.subSequence(start, end) + dest.subSequence(destEnd, dest.length))
            // Bounds may be given in either order, and equal bounds allow only that one value.
            val isInRange: Boolean = if (maxValue > minValue) {
                input in minValue..maxValue
            } else if (maxValue == minValue) {
                maxValue == input
            } else {
                input in maxValue..minValue
            }
            // Returning null keeps the edit, and returning "" drops it.
            return if (isInRange) null else ""
        } catch (nfe: NumberFormatException) {}
        // Text that does not parse as a Long is rejected, including a lone "-" and values beyond
        // the Long range.
        return ""
    }
}
