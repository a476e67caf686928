/*
 * Tests Refer & Earn in NavigationActivity against a signed-in StandInServices backend. It checks
 * the tab titles and referral link, sharing the link, and inviting two contacts who then appear on
 * the recommendation tab. openReferAndEarn opens the screen from the drawer and returns once
 * ReferDetailFragment shows a link, so each test starts with the link loaded. The contacts test
 * registers a ContactsContract provider and a picker activity, then hands picks back through the
 * activity's shadow. Services are stopped after each test.
 */
package com.quameno.framework.presentation.ui.referral

import android.content.Intent
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import org.robolectric.shadows.ShadowContentResolver
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInServices
import app.network.await
import app.referral.ContactInviteFragment
import app.referral.ReferDetailFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.shadows.ShadowDialog

/** Refer & Earn, reached from the drawer of the signed-in app, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ReferAndEarnTest {
    private val services = StandInServices(RuntimeEnvironment.getApplication()).also { it.signIn() }
    /**
     * Built once per test instance after sign-in; every tab lookup and recorded start goes through
     * this activity.
     */
    private val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()

    @After
    fun stop() = services.stop()

    /** Opens Refer & Earn from the drawer and waits for its invite tab to show the user's link. */
    private fun openReferAndEarn(): ReferDetailFragment {
        // The drawer item nav_watch_and_earn is the one that leads to ReferAndEarnFragment.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_watch_and_earn, 0)
        val screen = await {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .firstOrNull { it is ReferAndEarnFragment } as ReferAndEarnFragment?
        }
        // ReferDetailFragment is looked up among ReferAndEarnFragment's own child fragments, not
        // the nav host's.
        val detail = await { screen.childFragmentManager.fragments.firstOrNull { it is ReferDetailFragment } as ReferDetailFragment? }
        // ifEmpty { null } keeps waiting while the link text is still empty.
        await { detail.mBinding.referUrlText.text.toString().ifEmpty { null } }
        return detail
    }

    @Test
    fun referAndEarnShowsTheInviteAndRecommendationTabs() {
        val detail = openReferAndEarn()
        val tabs = activity.findViewById<TabLayout>(R.id.referTabLayout)
        assertEquals(listOf("Invite", "Recommendation"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(detail.mBinding.referUrlText.text.toString().contains("invite?referred_by="))
    }


    @Test
    fun theReferralLinkIsShared() {
        val detail = openReferAndEarn()
        detail.mBinding.shareAllIcon.performClick()
        // The chooser is read from the activity's shadow because the share is started from that
        // activity.
        val chooser = await { shadowOf(activity).nextStartedActivity }
        // The text inside the wrapped send intent must include the link shown on screen.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains(detail.mBinding.referUrlText.text.toString()))
    }

    /** Two contacts picked from the phone's contacts are invited; the recommendation tab then lists both. */
    @Test
    fun twoPickedContactsAreInvitedAndCounted() {
        // The provider answers every contacts query with one row built from the URI's last
        // segment. For example, Phone.CONTENT_URI plus 0 gives 91234 56780 and Friend 0, in the
        // first two requested columns.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, columns: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(columns).apply { addRow(arrayOf("91234 5678" + uri.lastPathSegment, "Friend " + uri.lastPathSegment)) }
            override fun getType(uri: Uri) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // The phone's contacts app: its picker answers ACTION_PICK with the picked row's URI.
        val picker = ComponentName("com.android.contacts", "Picker")
        // Adding the activity and its ACTION_PICK filter for Phone.CONTENT_TYPE lets a pick intent
        // resolve in the package manager.
        shadowOf(activity.packageManager).addActivityIfNotPresent(picker)
        shadowOf(activity.packageManager).addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_PICK, Phone.CONTENT_TYPE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val detail = openReferAndEarn()
        detail.mBinding.inviteNowButton.performClick()
        val invite = await { detail.childFragmentManager.fragments.firstOrNull { it is ContactInviteFragment } as ContactInviteFragment? }
        // The first pick is started without any tap inside the loop, after inviteNowButton; the
        // second needs the add-contact tap.
        for (i in 0..1) {
            if (i == 1) invite.mBinding.addContactItemTv.performClick()
            val pick = await { shadowOf(activity).nextStartedActivityForResult }
            // receiveResult hands back row URIs ending in 0 and then 1, so the two picked contacts
            // differ.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "$i")))
        }
        invite.mBinding.sendInvitationBtn.performClick()
        // The invite fragment's view becoming null marks it closed after sending.
        await { (invite.view == null).takeIf { it } }
        activity.findViewById<TabLayout>(R.id.referTabLayout).getTabAt(1)!!.select()
        // The wait lasts until the recommendation list holds exactly two rows.
        val list = await { activity.findViewById<RecyclerView>(R.id.referListRv)?.takeIf { it.adapter?.itemCount == 2 } }
        assertEquals(2, list.adapter!!.itemCount)
    }
}
