/*
 * Declares the callback that receives the position of a tapped VIP row.
 */
package adapter

interface OnVipItemClickListener {
    fun onItemClick(pos: Int)
}
