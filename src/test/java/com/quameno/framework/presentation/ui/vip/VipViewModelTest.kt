package com.quameno.framework.presentation.ui.vip

import analytics.UserPreferences
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import api.MainApi
import api.PageApi
import app.cache.CacheDataSourceImpl
import app.datasource.AuthApiImpl
import app.datasource.VipDataSourceImpl
import app.interactors.RepositoryDependencies
import app.interactors.RepositoryDependencies2
import app.mapper.AuthMapper
import app.mapper.VipMapper
import app.network.AppRetrofitServiceImpl
import app.network.BackendSettings
import app.result.Result2
import auth.TokenInterceptor
import backend.StandInBackend
import com.quameno.business.domain.model.VipData
import com.quameno.framework.datasource.cache.database.QuameNoDataBase
import com.quameno.framework.datasource.network.model.VipStateEvent
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import networking.RequestInterceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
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
 * The VIP view model against the stand-in backend: leaderboard pages reach the LiveData the
 * leaderboard observes, with the offset the fragment sets.
 */
@RunWith(RobolectricTestRunner::class)
class VipViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: StandInBackend
    private lateinit var db: QuameNoDataBase
    private lateinit var viewModel: VipViewModel

    @Before
    fun start() {
        backend = StandInBackend().start()
        System.setProperty(BackendSettings.PROPERTY, backend.baseUrl)
        UserPreferences.preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor(context)).addInterceptor(TokenInterceptor()).build()
        val retrofit = Retrofit.Builder().client(client).baseUrl(networking.NetworkModule.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val service = AppRetrofitServiceImpl(retrofit.create(MainApi::class.java), retrofit.create(PageApi::class.java))
        db = Room.databaseBuilder(context, QuameNoDataBase::class.java, "vip_db").allowMainThreadQueries().build()
        val cache = analytics.CacheDataSourceImpl(CacheDataSourceImpl(db.quameNoDao()), null)
        // Twelve more users (score 0) after the three seeded leaders: two pages of ten.
        val auth = RepositoryDependencies(cache, AuthApiImpl(service, AuthMapper()))
        runBlocking {
            (10..21).forEach { auth.signUp("""{"name":"User $it","mobile":"98765432$it","state_id":"1"}""".toRequestBody()).toList() }
        }
        viewModel = VipViewModel(RepositoryDependencies2(cache, VipDataSourceImpl(service, VipMapper())), SavedStateHandle())
    }

    @After
    fun stop() {
        backend.stop()
        db.close()
    }

    /** Runs the main looper until the LiveData holds a value that passes the check. */
    private fun <T> awaitValue(data: LiveData<T>, check: (T?) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (!check(data.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value!!
    }

    private fun page(offset: Int): VipData {
        viewModel.params["offset"] = offset
        viewModel.dispatchStateEvent(VipStateEvent.GetLeaderBoardDataPreLogin)
        val state = awaitValue(viewModel.leaderBoardState) { it is Result2.Success && it.data.leader_board.firstOrNull()?.rank == offset + 1 }
        return (state as Result2.Success).data
    }

    @Test
    fun theLeaderboardListsUsersByScoreAndPagesOn() {
        val first = page(0)
        assertEquals(listOf("Kavya", "Ravi", "Meena"), first.leader_board.take(3).map { it.name })
        assertEquals(first.leader_board.map { it.score }.sortedDescending(), first.leader_board.map { it.score })
        assertEquals(10 to true, first.leader_board.size to first.click_more)

        val second = page(10)
        assertEquals((11..15).toList(), second.leader_board.map { it.rank })
        assertEquals(false, second.click_more)
    }
}
