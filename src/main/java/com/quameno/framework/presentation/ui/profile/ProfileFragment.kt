/*
 * Hosts the profile screen: it inflates a tabbed form, binds it by hand, adds two tabs, and hands
 * itself with an integer code to shared click and observer helper classes. Those helpers receive
 * this fragment, so the public fields below (selections, lists, adapters, date tools) are state
 * the fragment shares with them. The order matters: mBinding is assigned in onCreateView and
 * everything in onViewCreated depends on it. The view-model requests for profile, assembly and
 * district data go out only after the observers are registered. The results then reach the helpers
 * through those observers, and showLoading and showContent switch between the shimmer and the
 * form.
 */
package com.quameno.framework.presentation.ui.profile

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import adapter.AssemblyAdapter
import app.binding.TabbedContentBinding
import app.binding.TabbedFormBinding
import app.binding.ToolbarScreenBinding
import app.common.ShareHelper
import app.interactors.ActivityTrackRepository

import profile.BaseFragment2
import profile.NameInputFilter
import profile.ProfileClickListener
import profile.ProfileObserver
import profile.ProfileTabListener
import profile.SetStateListEventJob

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.quameno.R
import com.quameno.business.domain.model.Assembly
import com.quameno.framework.datasource.network.model.AssemblyEntity
import com.quameno.framework.datasource.network.model.ProfileStateEvent
import com.quameno.framework.datasource.network.model.state.State
import com.quameno.framework.presentation.ui.navigation.NavigationActivity

import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Also receives assembly picks from an AssemblyAdapter through onAssemblySelected.
 */
class ProfileFragment : BaseFragment2(), AssemblyAdapter.OnAssemblySelectedListener {
    val viewModel: ProfileViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: TabbedFormBinding
    @JvmField var selectedAssemblyId: Int = 0
    @JvmField var selectedStateId: Long = 0
    @JvmField var selectedDistrictId: Int = 0
    @JvmField var userEmail: String = ""


    @JvmField var assemblies = ArrayList<Assembly>()
    @JvmField var districts = ArrayList<Assembly>()
    /**
     * Two separate adapter instances, so the assembly and district lists each keep their own
     * contents.
     */
    @JvmField val assemblyAdapter = AssemblyAdapter()
    @JvmField val districtAdapter = AssemblyAdapter()
    var selectedDob: String = ""
    @JvmField var states: MutableList<State> = mutableListOf()
    /**
     * Passed as the timeout to the list requests; it stays null unless something assigns it.
     */
    var requestTimeout: Long? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Locale.ENGLISH keeps ASCII digits whatever the device locale, e.g. 5 March 2001 formats as
     * "05/03/2001".
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    /**
     * Captured once when the fragment is constructed, using the default time zone.
     */
    val calendar = Calendar.getInstance()

    /**
     * The shimmer is always stopped. Exactly one of scrollContainer and the header's secondLayout
     * is visible afterwards.
     */
    fun showContent(isContent: Boolean) {
        (mBinding.footerSection.secondaryView as ShimmerFrameLayout).stopShimmer()
        (mBinding.footerSection.secondaryView as View).visibility =
            View.GONE                  // hide shimmer container
        // True shows the form and hides the header's second layout; false does the reverse.
        mBinding.scrollContainer.visibility = if (isContent) View.VISIBLE else View.GONE
        mBinding.headerSection.secondLayout.visibility =
            if (isContent) View.GONE else View.VISIBLE
    }

    /**
     * Casts the host to NavigationActivity, so this throws ClassCastException under any other
     * activity.
     */
    fun setToolbarTitle() {
        (requireActivity() as NavigationActivity).updateProfileImage(getString(R.string.menu_profile))
    }

    /* Shows the loading shimmer */
    fun showLoading() {
        (mBinding.footerSection.secondaryView as ShimmerFrameLayout).startShimmer()
        (mBinding.footerSection.secondaryView as View).visibility =
            View.VISIBLE               // show shimmer container
        // Both content areas are hidden, leaving only the shimmer visible.
        mBinding.scrollContainer.visibility = View.GONE
        mBinding.headerSection.secondLayout.visibility = View.GONE
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Uses the fragment's own layoutInflater rather than the parameter; attachToRoot is false
        // because the fragment manager attaches the view.
        val view = layoutInflater.inflate(R.layout.fragment_profile, container, false)

        // Bind manually instead of delegate
        mBinding = TabbedFormBinding.bind(view)

        // Launched in viewModelScope, so it is tied to the view model's life rather than this
        // view's.
        viewModel.viewModelScope.launch { SetStateListEventJob(viewModel) }

        return view
    }

    /**
     * Only delegates to super; mBinding is not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the profile item each time the screen resumes, reaching the bottom navigation
        // through a chain of binding casts.
        val mainNavActivity = requireActivity() as NavigationActivity
        val secondary = mainNavActivity.mBinding.secondary as ToolbarScreenBinding
        val primary = secondary.contentLayout as TabbedContentBinding
        val navView: BottomNavigationView = primary.bottomNavigation
        navView.menu.findItem(R.id.nav_profile).isChecked = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ShareHelper.setResources(resources)
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle()

        // Set up tabs
        val tabLayout = mBinding.tabs
        val myProfileTab = tabLayout.newTab()
        myProfileTab.setText(getString(R.string.my_profile))
        // The second argument selects the tab only if none exist yet: the first tab is selected
        // (count 0), the second is not (count 1).
        tabLayout.addTab(myProfileTab, tabLayout.tabCount == 0)

        val myPerformanceTab = tabLayout.newTab()
        myPerformanceTab.setText(getString(R.string.my_performance))
        tabLayout.addTab(myPerformanceTab, tabLayout.tabCount == 0)

        // Create a single ProfileTabListener instance; the TabLayout ignores duplicates
        val profileTabListener = ProfileTabListener(this)
        tabLayout.addOnTabSelectedListener(profileTabListener)

        // One listener class is shared, and the integer tells it which view was tapped: labelFour
        // 0, avatar 1, labelTwo 2, labelThree 3, labelOne 4.
        mBinding.labelFour.setOnClickListener(
            ProfileClickListener(
                this,
                0
            )
        )

        mBinding.avatarImage.setOnClickListener(
            ProfileClickListener(
                this,
                1
            )
        )
        mBinding.labelTwo.setOnClickListener(
            ProfileClickListener(
                this,
                2
            )
        )
        mBinding.labelThree.setOnClickListener(
            ProfileClickListener(
                this,
                3
            )
        )
        mBinding.labelOne.setOnClickListener(
            ProfileClickListener(
                this,
                4
            )
        )
        // Replaces any filters already set with a single NameInputFilter.
        mBinding.searchInput.filters = arrayOf<InputFilter>(NameInputFilter())

        ActivityTrackRepository.pageId.value = 6


        // Bound to viewLifecycleOwner, so observers are dropped with the view and not stacked when
        // it is recreated; the integer selects the observer's branch.
        viewModel.userProfile.observe(viewLifecycleOwner, ProfileObserver(this, 0))
        viewModel.assemblyList.observe(viewLifecycleOwner, ProfileObserver(this, 3))
        viewModel.districtList.observe(viewLifecycleOwner, ProfileObserver(this, 4))
        viewModel.stateList.observe(viewLifecycleOwner, ProfileObserver(this, 1))
        viewModel.profileUpdate.observe(viewLifecycleOwner, ProfileObserver(this, 2))

        // Load user profile
        viewModel.setStateEvent(ProfileStateEvent.GetUserProfileData)

        // Load data
        viewModel.setStateEvent(
            ProfileStateEvent.GetAssemblyList,
            hashMapOf(),
            requestTimeout
        )

        // Both list requests send an empty parameter map and the current requestTimeout.
        viewModel.setStateEvent(
            ProfileStateEvent.GetDistrictList,
            hashMapOf(),
            requestTimeout
        )

    }


    /**
     * The !! throws NullPointerException if the entity has no id; the result list is hidden once a
     * pick is made.
     */
    override fun onAssemblySelected(assembly: AssemblyEntity) {
        // Set temporary Id and selected Assembly.
        selectedAssemblyId = assembly.id!!
        mBinding.labelThree.text = assembly.name
        mBinding.resultList.visibility = View.GONE
    }

    fun setInputsEnabled(enabled: Boolean) {
        // Basic inputs
        mBinding.searchInput.isEnabled = enabled
        mBinding.nameInput.isEnabled = enabled

        // Spinners
        mBinding.categorySpinner.isEnabled = enabled
        mBinding.categorySpinner.isClickable = enabled
        mBinding.categorySpinner.isFocusable = enabled


        // The divider is shown only while inputs are disabled.
        mBinding.divider.visibility = if (enabled) View.GONE else View.VISIBLE


        // Labels
        mBinding.labelTwo.isEnabled = enabled
        mBinding.helperText.isEnabled = enabled
        mBinding.noteInput.isEnabled = enabled
        mBinding.labelThree.isEnabled = enabled
        mBinding.labelOne.isEnabled = enabled
    }

    /** The profile is on screen: its fields stay locked until Edit is tapped. */
    fun onProfileLoaded() {
        // Enables inputs only when labelFour's current text equals the save string; any other
        // text, such as an empty label, disables them.
        setInputsEnabled(mBinding.labelFour.text.toString() == getString(R.string.save))
    }
}
