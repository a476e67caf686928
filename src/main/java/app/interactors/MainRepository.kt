/*
 * Builds a dashboard data stream that shows cached content first and then fresh network content
 * for either the home or the explore screen. fetchData adds fixed parameters to the request map
 * and derives a cache key from the URL and that map. It emits Loading, then any parsed cached
 * response, then calls the network. On success it saves the raw response under the same key, so
 * the next cache read returns the same shape. The two private parsers turn the shared response
 * shape, a map of named JSON sections, into HomePageData in different layouts.
 */
package app.interactors

import analytics.CacheDataSource
import app.common.ShareHelper
import app.datasource.NetworkDataSource
import app.datasource.PledgeDataSource
import app.result.Result2
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quameno.business.domain.model.BucketList
import com.quameno.business.domain.model.FeedList
import com.quameno.business.domain.model.Gallery
import com.quameno.business.domain.model.GalleryData
import com.quameno.business.domain.model.HomePageData
import com.quameno.business.domain.model.SectionList
import com.quameno.framework.datasource.network.model.ErrorModel
import com.quameno.framework.datasource.network.model.ResponceBase
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.NoInternetException
import retrofit2.HttpException
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("INACCESSIBLE_TYPE")
class MainRepository(
    private val jsonApi: CacheDataSource,
    private val homeApi: NetworkDataSource,

    private val api: PledgeDataSource,
    dispatchers: CoroutineDispatcher,
) : ApiCallBase(api, dispatchers) {
    /**
     * The constructor dispatcher is passed to ApiCallBase, while this class's own dispatcher
     * property is fixed to Dispatchers.IO.
     */
    override val dispatcher: CoroutineContext = Dispatchers.IO


    fun fetchData(
        url: String, hashMap: HashMap<String, Any>?,
        screen: String
    )
            : Flow<Result2<HomePageData>> =
        flow {
            // These parameters are written before the cache key is built, so the key reflects
            // them; "explore" gets page_id 2 and any other screen gets 1. A null map skips these
            // writes, and the `!!` below then throws inside the try, so an error is emitted.
            hashMap?.put("page_id", if (screen == "explore") 2 else 1)
            hashMap?.put("device_type", "android")
            hashMap?.put("language_id", 1)
            val cacheKey = ShareHelper.buildCacheKey(baseUrl = url, hashMap)

            emit(Result2.Loading)
            // The result is re-read with Gson as a LinkedHashMap so that section order follows the
            // stored JSON.
            val cacheListings: ResponceBase<LinkedHashMap<String, JsonObject>>? =
                jsonApi.getCacheData(
                    cacheKey,
                    JsonObject::class.java
                )?.let {
                    Gson().fromJson(it, object : TypeToken<ResponceBase<LinkedHashMap<String, JsonObject>>>() {}.type)
                }

            val cache: HomePageData? = if (screen != "explore")
                parseHomeData(cacheListings) else parseExploreData(cacheListings)
            // Cached data is emitted before the network call, so the caller can show stale content
            // while the request runs.
            cache?.let { emit(Result2.Success(it)) }


            var fresh: HomePageData? = null
            try {
                val result = homeApi.getDashDataV2(hashMap!!)
                val data: HomePageData? = if (screen != "explore")
                    parseHomeData(result) else parseExploreData(result)
                // fresh stays null only when the network parse fails and there was no cache;
                // otherwise a failed parse re-emits the cached data at the end.
                if (data != null) {
                    // The raw response is kept, as the cache is read back above.
                    jsonApi.saveCacheData(cacheKey, result)
                    fresh = data
                } else if (cache != null) {
                    fresh = cache
                }
            } catch (e: Exception) {
                if (e is HttpException) {
                    try {

                        // A missing error body gives Gson null, and the non-null ErrorModel
                        // declaration then throws, so that case ends in the fallback error below.
                        val error: ErrorModel = Gson().fromJson(
                            e.response()?.errorBody()?.string(),
                            ErrorModel::class.java
                        )
                        emit(Result2.Error(error))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
                    }
                } else if (e !is NoInternetException) {
                    e.printStackTrace()
                    // Failing to deliver the error state is ignored
                    try {
                        emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
                    } catch (e: Exception) {
                    }
                }
            }
            // Reached only when the try block set fresh; an exception skips both assignments, so
            // no Success follows an Error.
            fresh?.let { emit(Result2.Success(it)) }

        }

    /**
     * Each top-level entry becomes one tab and one section list at the same index. For entries "a"
     * and "b", categoryItem and sectionList both get two items, with an empty list standing in for
     * an entry whose result does not parse.
     */
    private fun parseExploreData(
        cacheListings: ResponceBase<LinkedHashMap<String, JsonObject>>?
    ): HomePageData? {

        if (cacheListings == null || cacheListings.result == null) return null
        val categoryItem = ArrayList<Gallery>()
        val sectionList = ArrayList<ArrayList<SectionListNetworkEntity>?>()
        var refer = ""
        cacheListings.result.entries.forEach {
            val key = it.key
            val value = it.value
            val type: Type =
                object : TypeToken<ArrayList<SectionListNetworkEntity>?>() {}.getType()

            var bannerImageUrl = ""
            try {
                // Reads banner[0].url.url; any missing level leaves the URL empty. toString gives
                // quoted JSON text, and the quotes are stripped when the gallery entry is built.
                bannerImageUrl = (value["banner"] as JsonArray).asJsonArray[0].asJsonObject["url"]
                    .asJsonObject["url"].toString()
            } catch (_: Exception) {
            }

            // A missing display_name gives a null element, whose toString is the text "null".
            val displayName = value["display_name"].toString().replace("\"", "")
            categoryItem.add(
                Gallery(
                    id = 1,
                    json = GalleryData(
                        null,
                        "normal",
                        key,
                        displayName,
                        bannerImageUrl.replace("\"", "")
                    )
                )
            )

            try {
                val classType =
                    Gson().fromJson<ArrayList<SectionListNetworkEntity>>(
                        value["result"],
                        type
                    )
                sectionList.add(classType)
            } catch (e: Exception) {
                // A "refer" entry whose result is not a section list keeps its raw JSON text as
                // refer.
                if (key == "refer") {
                    refer = value["result"].toString()
                }
                sectionList.add(ArrayList())
                e.printStackTrace()
            }
        }


        // The cast is unchecked: generic types are erased, so the inner lists still hold
        // SectionListNetworkEntity objects at runtime.
        return HomePageData(0L, categoryItem, refer, sectionList as ArrayList<ArrayList<SectionList>>, null, null, false)

    }

    private fun parseHomeData(
        cacheListings: ResponceBase<LinkedHashMap<String, JsonObject>>?
    ): HomePageData? {
        // Any parse failure is printed and turned into a null result, which fetchData treats as
        // "no data".
        try {
            if (cacheListings == null || cacheListings.result == null) return null

            val jsonMapper = Gson()
            val sectionList = ArrayList<ArrayList<SectionList>>()
            val galleryList = ArrayList<Gallery>()
            val bucketList = ArrayList<BucketList>()
            var feedList: ResponceBase<List<FeedList>>? = null


            // The banner is represented by a single marker entry with id 12; the banner sections
            // themselves go into sectionList below.
            if (cacheListings.result.containsKey("top_banner")) {
                galleryList.add(
                    Gallery(12, GalleryData(null, "normal", "is_banner"))
                )
            }

            if (cacheListings.result.containsKey("home_feed")) {

                val type2 = object :
                    TypeToken<ResponceBase<List<FeedList>>>() {}.getType()

                // The section's JsonObject is turned back into text and parsed again into the
                // typed feed model.
                feedList =
                    jsonMapper.fromJson(
                        cacheListings.result["home_feed"].toString(),
                        type2
                    )

            }

            // top_banner and bucket are read without a containsKey check; if either fails to parse
            // here, the catch returns null.
            var type2 = object :
                TypeToken<ResponceBase<List<SectionList>>?>() {}.getType()
            val cache2: ResponceBase<List<SectionList>?> =
                jsonMapper.fromJson(
                    cacheListings.result["top_banner"].toString(), type2

                )
            // Index 0 always exists, and it holds the top_banner sections when they are present.
            sectionList.add(ArrayList())
            cache2.result?.let { sectionList[0].addAll(it) }


            type2 = object :
                TypeToken<ResponceBase<List<BucketList>>?>() {}.getType()
            val bucketCache: ResponceBase<List<BucketList>?> =
                jsonMapper.fromJson(
                    cacheListings.result["bucket"].toString(), type2

                )

            bucketCache.result?.let {
                bucketList.addAll(it)
            }

            val videoList = ArrayList<FeedList>()
            feedList?.result?.let { videoList.addAll(it) }

            // Without a parsed home_feed the feed stays empty
            return HomePageData(
                0L,
                galleryList,
                "",
                sectionList,
                bucketList,
                videoList,
                feedList?.clickMore
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


}
