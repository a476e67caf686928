/*
 * One observer class serves three LiveData streams, and the kind given at construction picks the
 * branch: 0 handles feed pages, 1 handles share results, and any other value handles image
 * downloads. Each branch reads data as a Result2 and reacts to Success, Error or Loading by
 * changing the fragment's views and fields. The feed branch grows fragment.feedList and
 * fragment.seenIds together, one entry per post. The share branch then writes a count into seenIds
 * at selectedIndex, so it only updates a count once pages have filled seenIds.
 */
package feed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.facebook.shimmer.ShimmerFrameLayout
import com.quameno.R
import com.quameno.business.domain.model.FeedData
import com.quameno.business.domain.model.ShareData
import com.quameno.framework.datasource.network.model.FeedListNetworkEntity
import com.quameno.framework.datasource.network.model.MainStateEvent
import app.common.CustomSnackbar
import app.common.MediaHelper
import app.common.ShareHelper
import app.result.Result2

/**
 * Observes view model states for the feed fragment.*/
class FeedObserver(
    val fragment : FeedFragment,
    private val kind : Int
) : Observer<Any> {


    /**
     * A null value passes the nullable cast and matches no branch, so nothing happens. A value
     * that is not a Result2 throws ClassCastException.
     */
    override fun onChanged(data: Any?) {
        when(kind){
            0->{
                //feed observer
                val result = data as Result2<*>?
                if (result is Result2.Success<*>){
                    fragment.showContent(true)
                    val feedData = result.data as FeedData
                    // When result, suggested and feed are all null or empty on the first
                    // load, the rest is skipped, so isFirstLoad stays true and populateFeed is not
                    // called.
                    if(feedData.result.isNullOrEmpty() && feedData.suggested.isNullOrEmpty() && feedData.feed.isNullOrEmpty()){
                        // On later loads an empty page does not return here. It falls through,
                        // sets canLoadMore from click_more and appends nothing.
                        if(fragment.isFirstLoad) {
                            fragment.feedViewModel.canLoadMore = false
                            return
                        }
                    }
                    // A null click_more counts as false, so paging stops.
                    fragment.feedViewModel.canLoadMore = feedData.click_more?:false

                    val results = feedData.click_more?:false


                    // The feed list wins over the result list. For example, a feed of 3 posts and
                    // a result of 5 gives the 3 feed posts. If both are empty, this fresh empty
                    // list is used.
                    var newList: ArrayList<*>? = ArrayList<FeedListNetworkEntity>()
                    if(feedData.feed?.isNotEmpty()== true){
                        newList = feedData.feed

                    }else if(feedData.result?.isNotEmpty()== true){
                        newList = feedData.result
                    }
                    // The server's page follows the cached copy of it: only posts not listed yet are added.
                    @Suppress("UNCHECKED_CAST")
                    (newList as ArrayList<FeedListNetworkEntity>).removeAll { item -> fragment.feedList.any { it.id == item.id } }
                    // The removeAll above changes feedData's own list. For example, if feedList
                    // holds ids 1 and 2 and the page brings 2 and 3, only 3 is added here.
                    @Suppress("UNCHECKED_CAST")
                    fragment.feedList.addAll(newList as ArrayList<FeedListNetworkEntity>)
                    // Items with a null sharedCount are stored as 0, so seenIds positions match
                    // feedList positions.
                    for(index in newList.indices){
                        // The share branch later overwrites the entry at selectedIndex.
                        val id = newList[index].sharedCount?.toInt()
                        fragment.seenIds.add(id ?: 0)
                    }

                    // The first non-empty page builds the feed through populateFeed. Later pages
                    // are appended to the existing adapter.
                    if(fragment.isFirstLoad){
                        fragment.isFirstLoad = false
                        fragment.populateFeed(newList)
                    }else{
                        fragment.feedViewModel.canLoadMore = feedData.click_more?:false

                        // The adapter keeps its own feedList, so it needs its own addAll. With no
                        // adapter, only fragment.feedList grows.
                        if(fragment.feedAdapter!=null) {
                            fragment.feedAdapter!!.feedList.addAll(newList)

                            // notifyDataSetChanged rebinds every row, not only the appended ones.
                            fragment.feedAdapter!!.notifyDataSetChanged()
                        }
                    }
                }else if(result is Result2.Error){
                    // clearOnScrollListeners removes every listener on the RecyclerView, not only
                    // one.
                    fragment.showContent(false)

                    fragment.feedViewModel.canLoadMore = false

                    fragment.mBinding.recyclerView.clearOnScrollListeners()
                }else if(result is Result2.Loading){
                    // The shimmer replaces the list only when scrollOffset is 0. While scrolled,
                    // loading leaves the list visible.
                    if(fragment.scrollOffset==0){
                        //show shimmer.
                        (fragment.mBinding.privacyView.secondaryView as ShimmerFrameLayout).startShimmer()
                        (fragment.mBinding.privacyView.secondaryView as View).visibility=View.VISIBLE
                        fragment.mBinding.recyclerView.visibility=View.GONE
                        fragment.mBinding.pairLayout.secondLayout.visibility=View.GONE

                    }
                }
            }

            1->{
                //share info observer
                val result = data as Result2<*>?
                val url = fragment.shareText
                if(result is Result2.Success<*>){
                    // This source sends shareText to the download request instead of opening a
                    // share.
                    if(fragment.shareSource == "android-app-download"){
                        fragment.shareViewModel.setDownloadUrl(url)
                        fragment.shareViewModel.setStateEvent(MainStateEvent.GetDownloadFile)
                    }else
                        ShareHelper.share(
                            fragment.requireActivity(),
                            fragment.shareSource,
                            fragment.shareLink,
                            fragment.feedUrl
                        )

                    //set the shared count to the item
                    if(fragment.seenIds.isNotEmpty() && fragment.seenIds.size >fragment.selectedIndex )
                        // The size check skips the write when selectedIndex is past the end. For
                        // example, with 5 entries, index 5 is skipped.
                        fragment.seenIds[fragment.selectedIndex] = (result.data as ShareData).count!!
                    fragment.feedAdapter?.notifyDataSetChanged()

                }
                else if(result is Result2.Error){

                    // A failed share-info request still attempts the share. Any exception is
                    // printed, so the snackbar below still runs.
                    try{
                        ShareHelper.share(
                            fragment.requireActivity(),
                            fragment.shareSource,
                            fragment.shareLink,
                            fragment.feedUrl
                        )
                    }catch(e : Exception){
                        e.printStackTrace()
                    }

                    if(fragment.shareSource == "android-app-download")
                        // The snackbar is attached to the window's root view, cast to ViewGroup.
                        CustomSnackbar.make(fragment.activity?.window?.decorView?.rootView as ViewGroup, fragment.getString(R.string.failed_download)).show()

                }else if(result is Result2.Loading){
                    // For downloads, an in-progress message is shown while the request runs.
                    if(fragment.shareSource == "android-app-download")
                        CustomSnackbar.make(fragment.activity?.window?.decorView?.rootView as ViewGroup, fragment.getString(R.string.download_toast_msg)).show()

                }
            }
            else->{
                //image download.
                val result = data as Result2<*>?
                if (result is Result2.Success<*>){
                    // This branch runs for any kind other than 0 and 1.
                    val url = fragment.shareText
                    // Uri.encode percent-encodes shareText so it stays a single query value. The
                    // template turns a null shareText into the text "null".
                    val imageUrl = "https://media-host.example/api/v1/image/download?s3_url=" + Uri.encode("$url")
                    // With no selected entity, an empty name is passed.
                    val name = if (fragment.selectedEntity != null) fragment.getSelected().shortName else ""
                    val act = fragment.requireActivity()

                    MediaHelper.downloadImage(
                        act,
                        name,
                        imageUrl,
                        false)
                }
                else if(result is Result2.Error){
                    // Only errors give feedback here; Loading does nothing.
                    CustomSnackbar.make(fragment.activity?.window?.decorView?.rootView as ViewGroup, fragment.getString(R.string.failed_download)).show()

                }
                else if(result is Result2.Loading){

                }
            }
        }
    }
}
