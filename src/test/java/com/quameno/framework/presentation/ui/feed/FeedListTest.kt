package com.quameno.framework.presentation.ui.feed

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import api.MainApi
import api.PageApi
import analytics.UserPreferences
import app.cache.CacheDataSourceImpl
import app.datasource.FeedApiImpl
import app.interactors.FeedDataMapper
import app.mapper.FeedMapper
import app.network.AppRetrofitServiceImpl
import app.network.BackendSettings
import app.result.Result2
import backend.StandInBackend
import com.google.gson.GsonBuilder
import com.quameno.business.domain.model.FeedData
import com.quameno.framework.datasource.cache.database.QuameNoDataBase
import com.quameno.framework.datasource.network.model.MainStateEvent
import networking.RequestInterceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The requests the feed list makes for each of its hosts (the home feed, a trending or a bucket
 * list) bring the stand-in's posts through FeedViewModel.
 */
@RunWith(RobolectricTestRunner::class)
class FeedListTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: StandInBackend
    private lateinit var db: QuameNoDataBase
    private lateinit var viewModel: FeedViewModel

    @Before
    fun start() {
        backend = StandInBackend().start()
        System.setProperty(BackendSettings.PROPERTY, backend.baseUrl)
        UserPreferences.preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        val retrofit = Retrofit.Builder().baseUrl(networking.NetworkModule.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(RequestInterceptor(context)).build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create())).build()
        val service = AppRetrofitServiceImpl(retrofit.create(MainApi::class.java), retrofit.create(PageApi::class.java))
        db = Room.databaseBuilder(context, QuameNoDataBase::class.java, "feed_db").allowMainThreadQueries().build()
        val cache = analytics.CacheDataSourceImpl(CacheDataSourceImpl(db.quameNoDao()), null)
        viewModel = FeedViewModel(FeedDataMapper(cache, FeedApiImpl(service, FeedMapper())), SavedStateHandle())
    }

    @After
    fun stop() {
        backend.stop()
        db.close()
    }

    /** Sends the event as FeedFragment does and waits for the first page listed. */
    private fun load(apiName: String, shortName: String = "", componentClass: String? = null): List<String> {
        viewModel.feedData.value = null
        viewModel.setOffset(0)
        viewModel.setStateEvent(MainStateEvent.GetFeedData, apiName, shortName, false, componentClass)
        val until = System.currentTimeMillis() + 10_000
        var names: List<String> = emptyList()
        while (names.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val page = (viewModel.feedData.value as? Result2.Success<FeedData>)?.data
            names = (page?.feed.orEmpty().ifEmpty { page?.result.orEmpty() }).map { it.name }
            Thread.sleep(20)
        }
        return names
    }

    @Test
    fun theFeedTrendingAndABucketListTheStandInsPosts() {
        assertEquals(6, load("feed", componentClass = "v3").size)
        assertEquals(6, load("trending").size)
        assertEquals(listOf("morning-greeting", "festival-wishes", "thank-you"), load("bucket", "greetings"))
    }
}
