// Stand-in for florent37's ExpansionLayout: a panel that shows its content when expanded and
// hides it when collapsed, telling its listeners.
package com.github.florent37.expansionpanel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ExpansionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface Listener {
        fun onExpansionChanged(layout: ExpansionLayout, expanded: Boolean)
    }

    val listeners = mutableListOf<Listener>()
    var isExpanded = false
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        show(isExpanded)
    }

    /**
     * The animated argument is ignored in this stub, which only switches its children's
     * visibility; florent37's layout animates its expansion when asked.
     */
    fun expand(animated: Boolean) = setExpanded(true)

    fun collapse(animated: Boolean) = setExpanded(false)

    fun toggle(animated: Boolean) = setExpanded(!isExpanded)

    fun addListener(listener: Listener) {
        if (listener !in listeners) listeners.add(listener)
    }

    private fun setExpanded(expanded: Boolean) {
        if (expanded == isExpanded) return
        isExpanded = expanded
        show(expanded)
        listeners.toList().forEach { it.onExpansionChanged(this, expanded) }
    }

    private fun show(expanded: Boolean) {
        for (i in 0 until childCount) getChildAt(i).visibility = if (expanded) View.VISIBLE else View.GONE
    }
}
