/*
 * Opens the pledge screen inside NavigationActivity through its nav controller and taps its
 * button, against a signed-in StandInServices backend. It then checks the certificate, the backend
 * track records and the certificate download. openPledge stores a name first; an empty one makes
 * ProfileFragment2 ask for it before the certificate. certificate() waits for a
 * PledgeCertificateFragment among the pledge's child fragments. Services are stopped after each
 * test.
 */
package com.quameno.framework.presentation.ui.pledge

import analytics.UserPreferences.PreferenceKey
import android.app.DownloadManager
import android.view.View
import android.widget.EditText
import app.binding.MainLayoutBinding
import app.network.StandInServices
import app.network.await
import app.pledge.ui.PledgeCertificateFragment
import com.quameno.R
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile2.ProfileFragment2

/** The pledge, opened in the signed-in app (as its home banner does), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PledgeScreenTest {
    private val services = StandInServices(RuntimeEnvironment.getApplication()).also { it.signIn() }

    @After
    fun stop() = services.stop()

    /** Opens the pledge in the signed-in app (with the name stored at sign-in, or none) and taps its button. */
    private fun openPledge(name: String): PledgeFragment {
        // The stored name picks the path: a non-empty one goes straight to the certificate, while
        // an empty one brings up the name dialog first.
        PreferenceKey.NAME.putString(name)
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        activity.navController.navigate(R.id.nav_pledge)
        val pledge = await {
            // Destinations of nav_host_fragment live in its child fragment manager; the pledge
            // appears there once navigation commits.
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .firstOrNull { it is PledgeFragment } as PledgeFragment?
        }
        // The button is tapped only after the details text is filled, that is, after the pledge
        // content has loaded.
        await { pledge.binding.detailsText.text.takeIf { it.isNotEmpty() } }
        pledge.binding.submitButton.performClick()
        return pledge
    }

    private fun certificate(pledge: PledgeFragment) =
        await { pledge.childFragmentManager.fragments.firstOrNull { it is PledgeCertificateFragment } as PledgeCertificateFragment? }

    private fun takePledge() = certificate(openPledge("Asha"))

    @Test
    fun takingThePledgeShowsTheCertificate() {
        takePledge()
        // A record containing Generate Pledge shows that taking the pledge was tracked.
        assertTrue(services.backend.records.any { it.second.contains("Generate Pledge") })
    }

    @Test
    fun theCertificateIsDownloadedFromTheBackend() {
        val certificate = takePledge()
        // The download is tapped only once pledgeResult holds a value.
        await { certificate.viewModel.pledgeResult.value }
        val actions = certificate.mBinding.footer as MainLayoutBinding
        (actions.primary as View).performClick()
        val downloads = shadowOf(certificate.requireContext().getSystemService(DownloadManager::class.java))
        // requestCount - 1 is taken as the id of the newest enqueued request.
        val url = shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString()
        assertTrue(url.startsWith(services.backend.baseUrl) && url.endsWith("asset/pledge?downloadable=1"))
        // The Download Pledge track can arrive after the click, so it is awaited rather than
        // asserted at once.
        await { services.backend.records.firstOrNull { it.second.contains("Download Pledge") } }
    }

    @Test
    fun withoutAStoredNameThePledgeAsksForItFirst() {
        val pledge = openPledge("")
        val dialog = await { pledge.childFragmentManager.fragments.firstOrNull { it is ProfileFragment2 } as ProfileFragment2? }
        // The dialog must hold a loaded profile before its name field is filled and submitted.
        await { dialog.profile }
        (dialog.mBinding.nameEditText as EditText).setText("Asha Rao")
        dialog.mBinding.submitButton.performClick()
        certificate(pledge)
        // The name typed in the dialog must end up in the stored NAME preference.
        assertEquals("Asha Rao", PreferenceKey.NAME.getString())
    }
}
