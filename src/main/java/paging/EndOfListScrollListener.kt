/*
 * Runs a callback on every scroll event while the list's last item is on screen.
 */
package paging

import android.widget.AbsListView

class EndOfListScrollListener(val onEndOfList: () -> Unit) : AbsListView.OnScrollListener {

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // Example: first visible 5, 5 visible, 10 in total gives 10 >= 10, so it fires.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            onEndOfList()
        }
    }
}
