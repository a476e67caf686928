// Stand-in for florent37's expansion-panel collection: with singleExpand, opening one panel
// closes the others.
package app.expansion

import com.github.florent37.expansionpanel.ExpansionLayout

class ExpansionState {
    var singleExpand = false
    val panels = mutableListOf<ExpansionLayout>()
    val listener: ExpansionLayout.Listener? = ExpansionLayout.Listener { layout, expanded ->
        if (expanded && singleExpand) panels.filter { it !== layout }.forEach { it.collapse(true) }
    }
}
