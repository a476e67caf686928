package com.quameno.framework.presentation.ui.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.datasource.AuthApiImpl
import app.datasource.PledgeDataSourceImpl
import app.datasource.VipDataSourceImpl
import app.interactors.PledgeRepository
import app.interactors.PostTrackCall
import app.interactors.RepositoryDependencies
import app.interactors.RepositoryDependencies2
import app.mapper.AuthMapper
import app.mapper.VipMapper
import app.network.StandInServices
import app.network.await
import app.result.Result2
import com.quameno.business.domain.model.VipData
import com.quameno.framework.datasource.network.model.TrackData
import com.quameno.framework.datasource.network.model.VipStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The VIP view model against the stand-in backend: leaderboard pages (with the offset the
 * leaderboard sets) and the user's certificates reach the LiveData their screens observe.
 */
@RunWith(RobolectricTestRunner::class)
class VipViewModelTest {
    private lateinit var services: StandInServices
    private lateinit var viewModel: VipViewModel

    @Before
    fun start() {
        services = StandInServices(RuntimeEnvironment.getApplication())
        viewModel = VipViewModel(RepositoryDependencies2(services.cache, VipDataSourceImpl(services.service, VipMapper())), SavedStateHandle())
    }

    @After
    fun stop() = services.stop()

    /** Runs the main looper until the LiveData holds a value that passes the check. */
    private fun page(offset: Int): VipData {
        viewModel.params["offset"] = offset
        viewModel.dispatchStateEvent(VipStateEvent.GetLeaderBoardDataPreLogin)
        val state = await(viewModel.leaderBoardState) { it is Result2.Success && it.data.leader_board.firstOrNull()?.rank == offset + 1 }
        return (state as Result2.Success).data
    }

    @Test
    fun theLeaderboardListsUsersByScoreAndPagesOn() {
        // Twelve users (score 0) after the three seeded leaders: two pages of ten.
        val auth = RepositoryDependencies(services.cache, AuthApiImpl(services.service, AuthMapper()))
        runBlocking {
            (10..21).forEach { auth.signUp("""{"name":"User $it","mobile":"98765432$it","state_id":"1"}""".toRequestBody()).toList() }
        }
        val first = page(0)
        assertEquals(listOf("Kavya", "Ravi", "Meena"), first.leader_board.take(3).map { it.name })
        assertEquals(first.leader_board.map { it.score }.sortedDescending(), first.leader_board.map { it.score })
        assertEquals(10 to true, first.leader_board.size to first.click_more)

        val second = page(10)
        assertEquals((11..15).toList(), second.leader_board.map { it.rank })
        assertEquals(false, second.click_more)
    }

    @Test
    fun theRewardsListTheCertificateThePledgeEarned() {
        services.signIn()
        val pledges = PledgeRepository(PledgeDataSourceImpl(services.service), Dispatchers.IO)
        runBlocking { PostTrackCall(pledges, TrackData(1, 11, "1", "Generate Pledge"))() }
        viewModel.dispatchStateEvent(VipStateEvent.GetYourRewardsDataPostLogin)
        val rewards = await(viewModel.rewardsData) { it is Result2.Success } as Result2.Success
        assertEquals(1, rewards.data.results.size)
        assertEquals(true, rewards.data.results[0].certificate.contains("asset/pledge"))
    }
}
