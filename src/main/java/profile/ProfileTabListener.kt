/*
 * Switches the profile screen between its form and a performance page when a tab is selected. Tab
 * 0 shows the form. Any other tab logs an analytics event for the logged-in user, shows the
 * content frame and places a MyPerformanceFragment there with the user's score fields as
 * arguments. Reselecting or unselecting a tab does nothing.
 */
package profile

import android.os.Bundle
import android.view.View
import app.common.Analytics
import com.google.android.material.tabs.TabLayout
import com.quameno.R
import com.quameno.business.domain.model.LoggedInUserSesssion
import com.quameno.framework.presentation.ui.profile.ProfileFragment

internal class ProfileTabListener(
    private val fragment: ProfileFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The position comes from the TabLayout's current selection, not from the tab that is
        // passed in.
        if (fragment.mBinding.tabs.selectedTabPosition == 0) {
            fragment.mBinding.formLayout.visibility = View.VISIBLE
            fragment.mBinding.contentFrame.visibility = View.GONE
        } else {
            val loggedInUserData = LoggedInUserSesssion.newInstance()?.loggedInUserData
            // Without session user data the analytics event is skipped, but the page still opens.
            if (loggedInUserData != null) {
                val event = ProfileAnalytics.createEvent(5, Analytics, loggedInUserData)
                Analytics.appAnalytics.trackEvent("performance page clicked", event)
            }

            fragment.mBinding.contentFrame.visibility = View.VISIBLE
            fragment.mBinding.formLayout.visibility = View.GONE

            // Show the performance page with the user's scores as arguments
            val performanceFragment = MyPerformanceFragment()
            val data = LoggedInUserSesssion.newInstance()?.loggedInUserData
            val bundle = Bundle()
            // Missing session data gives 0 for each score and an empty tier string.
            bundle.putInt("weekly_score", data?.weekly_score ?: 0)
            bundle.putInt("percentage_tier", data?.percentage_tier ?: 0)
            bundle.putInt("upgrade_points", data?.upgrade ?: 0)
            bundle.putString("user_tier", data?.user_tier ?: "")
            performanceFragment.arguments = bundle
            // A fragment already in the container is kept, so the arguments built above are used
            // only the first time the page opens.
            if ((fragment.childFragmentManager.findFragmentById(R.id.fragMyPerformance) as MyPerformanceFragment?) == null) {
                val transaction = fragment.childFragmentManager.beginTransaction()
                transaction.replace(R.id.fragMyPerformance, performanceFragment)
                transaction.commit()
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

}
