/*
 * Builds a two-tab referral screen. onCreateView inflates the layout, finds the pager and tab
 * layout, and wraps them in a TabbedContentBinding, failing with the resource name of whichever
 * view is missing. onViewCreated then fills a ReferralPagerAdapter with two child fragments and
 * their titles, links the tabs to the pager, registers this fragment as page listener and sends
 * one analytics event. binding and referTabAdapter are lateinit, so onViewCreated depends on
 * onCreateView having set binding first.
 */
package com.quameno.framework.presentation.ui.referral

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quameno.R
import app.common.AnalyticsHelper
import app.binding.TabbedContentBinding
import app.common.Analytics
import app.common.ShareHelper
import app.referral.ReferAndEarnHiltBase
import app.referral.ReferDetailFragment
import app.referral.ReferralListFragment
import app.referral.ReferralPagerAdapter
import androidx.viewbinding.ViewBindings as CoreUtils
import analytics.AnalyticsEvent

class ReferAndEarnFragment : ReferAndEarnHiltBase(), ViewPager.OnPageChangeListener {

    /**
     * Set only in onCreateView when both views are found; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TabbedContentBinding
    /**
     * Emptied in onDestroyView so nothing from a destroyed view is kept.
     */
    val viewCache = mutableMapOf<Int, View>()
    lateinit var referTabAdapter: ReferralPagerAdapter
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // contentView is cast on every use; a layout whose content view is not a ViewPager fails
        // here with ClassCastException.
        val viewPager = binding.contentView as ViewPager
        viewPager.setCurrentItem(position, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewFragment: View = layoutInflater.inflate(
            R.layout.fragment_refer_and_earn, container, false
        )

        // The pager is checked before the tab layout, so when both are missing the exception names
        // referEarnVp.
        val referEarnVp: ViewPager? = CoreUtils.findChildViewById(viewFragment, R.id.referEarnVp)
        if (referEarnVp != null) {
            val referTabLayout: TabLayout? = CoreUtils.findChildViewById(viewFragment, R.id.referTabLayout)
            if (referTabLayout != null) {
                // The inflated root is cast to ConstraintLayout, so the layout's root element has
                // to be one.
                binding = TabbedContentBinding(
                    viewFragment as ConstraintLayout, referEarnVp,
                    referTabLayout
                )
                return binding.root
            }
            else {
                val resourceName: String = viewFragment.getResources().getResourceName(R.id.referTabLayout)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
        else {
            val resourceName: String = viewFragment.getResources().getResourceName(R.id.referEarnVp)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ShareHelper.setResources(resources)
        super.onViewCreated(view, savedInstanceState)

        // Using childFragmentManager makes both pages children of this fragment, so they go away
        // with it.
        referTabAdapter = ReferralPagerAdapter(childFragmentManager)

        val fragment = ReferDetailFragment()
        val fragmentTitle = getString(R.string.invite)
        // fragments and titles are appended in pairs, keeping index 0 as the invite tab and index
        // 1 as the recommendation tab in both lists.
        referTabAdapter.fragments.add(fragment)
        referTabAdapter.titles.add(fragmentTitle)

        val fragmentSecond = ReferralListFragment()
        val fragmentTitleSecond = getString(R.string.recommendation)
        referTabAdapter.fragments.add(fragmentSecond)
        referTabAdapter.titles.add(fragmentTitleSecond)

        (binding.contentView as ViewPager).adapter = referTabAdapter

        (binding.secondaryView as TabLayout).setupWithViewPager(
            binding.contentView as ViewPager
        )

        // Registers this fragment as a page change listener
        val viewPager = binding.contentView as ViewPager
        // Each view inflates a fresh ViewPager, so this adds the fragment once per view.
        viewPager.addOnPageChangeListener(this)
        // The event gets device info, including the SDK level read at runtime, before it is
        // tracked.
        val eventProperties = AnalyticsEvent()
        var currentSdkVersion = Build.VERSION.SDK_INT
        AnalyticsHelper.addDeviceInfo(currentSdkVersion, eventProperties, "OS version", "app_version","2.7.2")
        Analytics.appAnalytics.trackEvent("refer_and_contribute_click",eventProperties)
        (binding.contentView as ViewPager).setCurrentItem(0, true);

    }
}
