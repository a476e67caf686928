// Stand-in for florent37's ExpansionHeader: a click on it toggles the ExpansionLayout that
// follows it in the same parent (or the one set).
package com.github.florent37.expansionpanel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class ExpansionHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var expansionLayout: ExpansionLayout? = null

    init {
        setOnClickListener { findLayout()?.toggle(true) }
    }

    private fun findLayout(): ExpansionLayout? {
        expansionLayout?.let { return it }
        val parent = parent as? ViewGroup ?: return null
        for (i in parent.indexOfChild(this) + 1 until parent.childCount) {
            (parent.getChildAt(i) as? ExpansionLayout)?.let { return it }
        }
        return null
    }
}
