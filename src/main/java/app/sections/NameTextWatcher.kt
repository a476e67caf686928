package app.sections

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher for the name field of a contact row: like PhoneTextWatcher, it validates and submits
 * the row once the name is long enough to be valid (three characters).
 */
class NameTextWatcher(val holder: ContactViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(newText: Editable?) {
        if (newText.toString().trim().length > 2) {
            holder.validateName()
            ContactViewHolder.submit(holder)
        }
    }
}
