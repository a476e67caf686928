/*
 * Watches a contact row's phone field and, once the trimmed text has a plausible length, validates
 * it and tries to submit.
 */
package app.sections

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher's Implementation for validating the phone number
 */
class PhoneTextWatcher(val holder: ContactViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


    }

    override fun afterTextChanged(newText: Editable?) {
        val cleanText: Int = newText.toString().trim().length
        // Only 10 to 14 characters after trimming trigger anything: 9 does nothing, while 12
        // validates and calls submit, which checks validity again itself.
        if (cleanText in 10..14) {
            holder.validatePhone()
            ContactViewHolder.submit(holder)
        }
    }
}
