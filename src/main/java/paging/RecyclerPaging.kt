package paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun addPagingScrollListener(recyclerView: RecyclerView, listener: () -> Unit) {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var isScrollingUp = true
        private var lastVisibleItem = 0
        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            val linearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
            val totalItemCount: Int = linearLayoutManager.itemCount
            val lastVisibleItem: Int = linearLayoutManager.findLastVisibleItemPosition()
            val threshold: Int = linearLayoutManager.childCount
            // Paging update
            if (isScrollingUp && (lastVisibleItem > this.lastVisibleItem)) {
                // Arms the trigger only when the last visible position passes the highest one
                // recorded, so scrolling back never re-fires it.
                isScrollingUp = false
                this.lastVisibleItem = lastVisibleItem
            }
            // Calls the listener once, then disarms until the position advances again.
            if (!isScrollingUp && (totalItemCount - lastVisibleItem <= threshold + 2)) {
                listener()
                isScrollingUp = true
            }
        }
    })
}

/**
 * Calls onLoadMore when a scroll brings the end of the list near (see addPagingScrollListener).
 */
fun RecyclerView.attachLoadMoreListener(onLoadMore: () -> Unit) = addPagingScrollListener(this, onLoadMore)
