/*
 * Drops any inserted chunk of text that is not made up wholly of ASCII letters and spaces by
 * returning an empty replacement.
 */
package app.auth

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class LettersOnlyFilter : InputFilter {
    override fun filter(cs:CharSequence, source:Int, end:Int, dest:Spanned?, dstart:Int, dend:Int):CharSequence {
        // An empty source is returned unchanged.
        if (cs == "") {
            return cs
        }

        val s = cs.toString()
        val p = Pattern.compile("[a-zA-Z ]+") // letters and spaces only
        val m = p.matcher(s)
        // matches() needs the whole chunk to fit, so "ab1" is rejected entirely rather than
        // trimmed to "ab".
        if (!m.matches())
            return ""

        return cs
    }
}
