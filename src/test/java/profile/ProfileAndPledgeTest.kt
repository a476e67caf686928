package profile

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.datasource.PledgeDataSourceImpl
import app.datasource.StateDataSourceImpl
import app.datasource.UserDataSourceImpl
import app.interactors.PledgeRepository
import app.interactors.StateListSources
import app.interactors.UserRepositoryDeps
import app.mapper.AssemblyMapper
import app.mapper.ReferMapper
import app.mapper.UserInfoMapper
import app.mapper.UserProfileMapper
import app.network.StandInServices
import app.network.await
import app.result.Result2
import com.quameno.framework.datasource.network.model.ProfileStateEvent
import com.quameno.framework.presentation.ui.pledge.PledgeViewModel
import com.quameno.framework.presentation.ui.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile and pledge jobs through their view models, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileAndPledgeTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var services: StandInServices
    private lateinit var profile: ProfileViewModel
    private lateinit var pledges: PledgeRepository

    @Before
    fun start() {
        services = StandInServices(context).apply { signIn() }
        val users = UserRepositoryDeps(services.cache, UserDataSourceImpl(services.service, UserProfileMapper(), AssemblyMapper(), ReferMapper(), UserInfoMapper()))
        profile = ProfileViewModel(users, StateListSources(services.cache, StateDataSourceImpl(services.service)), SavedStateHandle())
        pledges = PledgeRepository(PledgeDataSourceImpl(services.service), Dispatchers.IO)
    }

    @After
    fun stop() = services.stop()

    @Test
    fun aSavedProfileIsShownAgain() {
        profile.updateProfile("Asha Rao", "asha@example.org", "01/02/1990", "", "11", "1", "ABC1234567", 1)
        profile.sendEvent(ProfileStateEvent.UpdateUserProfile)
        assertEquals(200, (await(profile.profileUpdate) { it is Result2.Success } as Result2.Success).data.status)
        profile.loadProfile(ProfileStateEvent.GetUserProfileData)
        val shown = (await(profile.userProfile) { it is Result2.Success && it.data.name == "Asha Rao" } as Result2.Success).data
        assertEquals(listOf("asha@example.org", "01/02/1990", "ABC1234567"), listOf(shown.email, shown.dob, shown.epic_no))
        assertEquals(11, shown.district?.id)
    }

    @Test
    fun anotherStateBringsItsAssemblies() {
        profile.requestData(ProfileStateEvent.GetAssemblyList, HashMap(), 2L)
        val assemblies = await(profile.assemblyList) { it is Result2.Success } as Result2.Success
        assertEquals(listOf("Hill View", "Market Road"), assemblies.data.assemblyList!!.map { it.name })
    }

    @Test
    fun takingThePledgeIssuesTheCertificate() {
        val viewModel = PledgeViewModel(pledges)
        await(viewModel.pledgeResult) { it != null }
        viewModel.savePledge("1", "Generate Pledge")
        assertEquals(true, await(viewModel.isSuccess) { it == true })
    }
}
