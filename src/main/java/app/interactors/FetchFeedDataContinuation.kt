/*
 * Streams a feed to the flow collector: Loading, then the copy cached under a key built from url,
 * postId and map, then a fresh API result merged into that copy. The fresh result is saved under
 * the same key before the merge. Failures become Result2.Error, except NoInternetException, which
 * leaves the cached emission as the last value.
 */
package app.interactors

import com.google.gson.Gson
import com.quameno.business.domain.model.FeedData
import com.quameno.framework.datasource.network.model.ErrorModel
import com.quameno.framework.datasource.network.model.FeedDataNetworkEntity
import app.common.ShareHelper
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import app.result.Result2
import retrofit2.HttpException

suspend fun FlowCollector<Result2<FeedData>>.fetchFeedData(url: String,
										   map: HashMap<String, Any>,
										   feedRepository: FeedDataMapper,
										   bucketId: String,
								 		   	postId: String?
){
	// The same url, bucket or post name and map give the same key, so cached and fresh results share one slot.
	val saveKey = ShareHelper.buildCacheKey(url + "/" + postId.orEmpty(), map)
	emit(Result2.Loading)
	var cacheData = feedRepository.database.getCacheData(saveKey, FeedDataNetworkEntity::class.java)
	var feedData = feedRepository.toFeedData(cacheData)
	// The cached data is emitted before the network call, so collectors get data even if the call
	// later fails.
	emit(Result2.Success(feedData))

	try {
		/*
		 * API Call.
		 */
		var result: FeedData? = null
		// A bucketId of "bucket" calls v1 with the path "bucket//". Otherwise a null or blank
		// postId requests v3 "feed", and any other postId requests v3 "post".
		if ("bucket" == bucketId) {
			result = feedRepository.feedApi.fetchFeed("v1", bucketId + "//", postId, map)
		} else if (postId.isNullOrBlank()) {
			result = feedRepository.feedApi.fetchFeed("v3", "feed", postId, map)
		} else {
			result = feedRepository.feedApi.fetchFeed("v3", "post", postId, map)
		}

		// A null response re-emits the cached data and leaves the cache unchanged.
		if (null == result) {
			emit(Result2.Success(feedData))
			return
		}

		feedRepository.database.saveCacheData(saveKey, result)

		feedData = feedRepository.mergeFeeds(feedData, result)
		emit(Result2.Success(feedData))
	} catch (httpException: Exception) {
		if (httpException is HttpException) {

			try {
				// If reading the body or Gson parsing throws, the inner catch emits the fallback
				// ErrorModel with code 0.
				val body = httpException.response()?.errorBody()?.string() ?: ""
				val errorModel: ErrorModel = Gson().fromJson(body, ErrorModel::class.java)
				emit(Result2.Error(errorModel))
			} catch (exception: Exception) {
				exception.printStackTrace()
				emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
			}
		} else if(httpException is NoInternetException) {
			// Offline: the cached data already emitted stays, no error is emitted.
		} else {
			httpException.printStackTrace()
			emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
		}
	}

}
