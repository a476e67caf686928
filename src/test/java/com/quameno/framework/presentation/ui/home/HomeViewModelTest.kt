package com.quameno.framework.presentation.ui.home

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.datasource.ActivityTrackApiImpl
import app.datasource.NetworkDataSourceImpl
import app.datasource.PledgeDataSourceImpl
import app.interactors.ActivityTrackRepository
import app.interactors.MainRepository
import app.network.StandInServices
import app.network.await
import app.result.Result2
import com.quameno.business.domain.model.HomePageData
import com.quameno.framework.datasource.network.model.MainStateEvent
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home and explore pages the stand-in serves reach HomeViewModel's pageData as their sections. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var services: StandInServices
    private lateinit var viewModel: HomeViewModel

    @Before
    fun start() {
        services = StandInServices(context)
        val repository = MainRepository(services.cache, NetworkDataSourceImpl(services.service, null), PledgeDataSourceImpl(services.service), Dispatchers.IO)
        viewModel = HomeViewModel(repository, ActivityTrackRepository(ActivityTrackApiImpl(services.service)), SavedStateHandle())
    }

    @After
    fun stop() {
        services.stop()
    }

    private fun page(event: MainStateEvent, params: HashMap<String, Any>?): HomePageData {
        viewModel.setStateEvent(event, params)
        return (await(viewModel.pageData) { it is Result2.Success } as Result2.Success).data
    }

    @Test
    fun homeHoldsTheBannerSectionTheBucketsAndTheFeed() {
        val home = page(MainStateEvent.GetHomePageDataPostLogin, hashMapOf("offset" to "0", "is_video" to "false"))
        assertEquals(listOf("is_banner"), home.gallery.map { it.json.sectionType })
        assertEquals(listOf("Clean Streets Week", "Quiz Time"), home.sections[0].map { it.name })
        assertEquals(2, home.buckets!!.size)
        assertEquals(6, home.feed!!.size)
    }

    @Test
    fun exploreHoldsOneSectionPerEntry() {
        val explore = page(MainStateEvent.GetExploreData, null)
        assertEquals(listOf("ringtones", "wallpapers", "greetings", "trending", "whatsapp", "manifesto", "testimonials", "winner", "refer"),
            explore.gallery.map { it.json.sectionType })
        assertEquals("Refer and Earn", explore.gallery.last().json.title)
    }
}
