/*
 * Rejects inserted text unless the whole inserted chunk is letters and spaces, and then drops the
 * entire chunk rather than single characters.
 */
package profile

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/** Accepts only letters and spaces. */
class NameInputFilter : InputFilter {
    override fun filter(
        cs: CharSequence,
        start: Int,
        end: Int,
        destination: Spanned?,
        index_start: Int,
        indexEnd: Int
    ): CharSequence? {
        // Empty input is passed through unchanged
        if (cs == "") {
            return cs
        }

        var ourInput = cs.toString()
        // matches() needs the entire string to fit, so pasting "ab1" at once rejects all three
        // characters, not just the digit.
        if (!Pattern.compile("[a-zA-Z ]+").matcher(ourInput).matches()) {
            return ""
        }
        return cs
    }
}
