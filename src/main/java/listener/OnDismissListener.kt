/*
 * Callback with one method, called when something is dismissed.
 */
package listener

interface OnDismissListener {
    fun onDismiss()
}
