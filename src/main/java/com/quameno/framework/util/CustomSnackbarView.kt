/*
 * Provides custom snackbar content. It inflates snackbar_layout into this ConstraintLayout and
 * keeps the tvMessage view for setSnackMessage. Both ContentViewCallback animation hooks are
 * empty, so the content never animates itself. Construction throws if the layout has no tvMessage.
 */
package com.quameno.framework.util

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.quameno.R

class CustomSnackbarView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), ContentViewCallback {

    private val messageView: TextView

    init {
        inflate(context, R.layout.snackbar_layout, this)
        messageView = findViewById<TextView>(R.id.tvMessage)!!
    }

    fun setSnackMessage(msg: String) {
        messageView.text = msg
    }


    override fun animateContentIn(first: Int, second: Int) {

    }

    override fun animateContentOut(first: Int, second: Int) {

    }
}
