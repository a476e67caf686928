package paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun addPagingScrollListener(recyclerView: RecyclerView, listener: () -> Unit) {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var isScrollingUp = true
        private var lastItemCount = 0
        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            val linearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
            val visibleItemCount: Int = linearLayoutManager.childCount
            val totalItemCount: Int = linearLayoutManager.itemCount
            val threshold: Int = linearLayoutManager.findFirstVisibleItemPosition()
            // Paging update
            if (isScrollingUp && (totalItemCount > this.lastItemCount)) {
                // Arms the trigger only when the list has grown past the size recorded, so the
                // page asked for last has arrived before the next one is asked for.
                isScrollingUp = false
                this.lastItemCount = totalItemCount
            }
            // Calls the listener once, then disarms until the list grows again.
            if (!isScrollingUp && (totalItemCount - visibleItemCount <= threshold + 2)) {
                listener()
                isScrollingUp = true
            }
        }
    })
}

/** Calls [listener] when the list is scrolled to within two rows of its end. */
fun RecyclerView.attachLoadMoreListener(listener: () -> Unit) = addPagingScrollListener(this, listener)
