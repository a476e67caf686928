package ui.callback

import android.view.View

/**
 * Callback for list items: a checked-state toggle and a named action with its view.
 */
interface ItemActionListener {
    
    fun onToggle(checked: Boolean)
    
    fun onAction(action: String, view: View)
    
}
