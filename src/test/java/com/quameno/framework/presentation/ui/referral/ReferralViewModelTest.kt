package com.quameno.framework.presentation.ui.referral

import androidx.lifecycle.SavedStateHandle
import app.datasource.ReferDataSourceImpl
import app.interactors.ReferralDependencies
import app.mapper.IntroMapper
import app.mapper.ReferMapper
import app.network.StandInServices
import app.network.await
import app.result.Result2
import com.quameno.business.domain.model.ReferralContactData
import com.quameno.business.domain.model.ReferralData
import com.quameno.framework.datasource.network.model.ReferralStateEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The referral view model against the stand-in backend: each event's result reaches the LiveData
 * its screen observes.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralViewModelTest {
    private val services = StandInServices(RuntimeEnvironment.getApplication()).also { it.signIn() }
    private val viewModel = ReferralViewModel(
        ReferralDependencies(services.cache, ReferDataSourceImpl(services.service, ReferMapper(), IntroMapper())), SavedStateHandle())

    @After
    fun stop() = services.stop()

    @Test
    fun twoInvitedContactsAreSentAndCounted() {
        val contacts = arrayListOf(ReferralData("Ravi", "9123456780"), ReferralData("Mira", "9123456781"))
        viewModel.dispatchStateEvent(ReferralStateEvent.PostReferData, HashMap(), ReferralContactData(contacts))
        val sent = await { (viewModel.referInviteState.value as? Result2.Success)?.data }
        assertEquals(2, sent.count)

        viewModel.dispatchStateEvent(ReferralStateEvent.GetReferData)
        val referrals = await { (viewModel.referModelState.value as? Result2.Success)?.data?.takeIf { it.referral_count != null } }
        assertEquals(2, referrals.referral_count)
        assertEquals(2, referrals.referral_list!!.size)
    }
}
