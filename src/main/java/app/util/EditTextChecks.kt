package app.util

import android.widget.EditText

/**
 * The contact row's checks on its fields (AppUtils holds the same ones for its Java callers): an
 * empty field reads as "", a name needs three characters, a phone number ten or more digits.
 */
fun getTextOrEmpty(editText: EditText): CharSequence = editText.text ?: ""

fun EditText.isValidName(): Boolean = getTextOrEmpty(this).length >= 3

fun EditText.isValidPhoneNumber(): Boolean {
    val text = getTextOrEmpty(this)
    return text.length >= 10 && text.all { it in '0'..'9' }
}
