/*
 * Declares a callback that takes the position of a selected item; ActionViewHolder keeps one.
 */
package app.sections

interface SelectListener {
    fun onItemSelected(position: Int)
}
