/*
 * Hosts the app's main screen: a navigation drawer, a bottom navigation bar, a toolbar that
 * switches between signed-in and signed-out layouts, an overlay that holds the sign-in fragment,
 * and a small audio player. onCreate must run first, because it inflates mBinding, takes
 * navController from the NavHostFragment, wires every click and observer, and creates the
 * MediaPlayer that the later methods use. Selections from the drawer and from the bottom bar both
 * reach onNavigationItemSelected, which usually pops back to home before navigating. The
 * isDialogOpen flag is shared with the ActionDialog callbacks, and isAudioPlaying is shared with
 * hideAudioPlayer. onDestroy releases the player and unregisters the update listener.
 */
package com.quameno.framework.presentation.ui.navigation

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.quameno.R
import com.quameno.framework.datasource.network.model.FaqEntity
import com.quameno.framework.datasource.network.model.ProfileStateEvent
import com.quameno.framework.presentation.ui.feedback.FeedbackActivity
import com.quameno.framework.presentation.ui.profile.ProfileViewModel

import de.hdodenhof.circleimageview.CircleImageView

import audio.AudioCompletionListener
import app.auth.AuthFragment
import app.base.BaseActivity
import app.common.AnalyticsHelper
import app.common.CrashLogTree
import app.common.CustomSnackbar
import app.common.Analytics
import app.common.MediaHelper
import app.common.ShareHelper
import app.binding.MainLayoutBinding
import dialog.ActionDialog
import app.bridge.SwitchedAction
import app.util.CoreUtils
import app.navigation.listeners.AudioBufferingListener
import app.navigation.listeners.InjectableActivity
import app.navigation.listeners.InstallStateListener
import app.navigation.listeners.NavigationClickListener
import app.navigation.listeners.NavigationObserver
import app.navigation.listeners.NavigationResultListener
import app.navigation.listeners.NoOpClickListener
import app.banner.ProfileStateObserver
import com.quameno.business.domain.model.LoggedInUserSesssion
import analytics.UserPreferences.PreferenceKey

import java.util.UUID
import java.util.concurrent.Executor

/**
 * One onNavigationItemSelected override serves both NavigationView and BottomNavigationView,
 * because the two listener interfaces declare the same signature.
 */
class NavigationActivity : InjectableActivity(), ActionDialog.ActionListener,
    NavigationView.OnNavigationItemSelectedListener, AuthFragment.Callback,
    BottomNavigationView.OnNavigationItemSelectedListener, BaseActivity.InternetStateListener {

    /**
     * Inflated in onCreate. Every view access goes through it, so calling any UI helper before
     * that point throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: MainLayoutBinding
    /**
     * Assigned from the NavHostFragment in onCreate. onSupportNavigateUp looks the controller up
     * again by view id rather than reading this field.
     */
    lateinit var navController: NavController
    /**
     * Set true by onDialogShown and false by either dialog button. The logout branch checks it so
     * that a second confirmation dialog is not built while one is showing.
     */
    var isDialogOpen = false
    lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Created in onCreate and released and set to null in onDestroy. The safe-call uses then do
     * nothing once the activity is destroyed.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * hideAudioPlayer calls stop only while this flag is true, and clears it first.
     */
    var isAudioPlaying = false
    /**
     * Not assigned in this class. If it is still uninitialized when onCreate or onResume reads it,
     * the access throws and the surrounding catch logs the exception.
     */
    lateinit var appUpdateManager: AppUpdateManager
    lateinit var installStateUpdatedListener: InstallStateListener
    lateinit var playServiceExecutor: Executor

    companion object {
        const val INITIAL_STATE2 = 0
    }

    /**
     * viewModels() creates this lazily on first access and scopes it to the activity, so it
     * survives configuration changes.
     */
    val profileViewModel: ProfileViewModel by viewModels()
    val navigationViewModel: NavigationViewModel by viewModels()

    /**
     * Because the AppBarConfiguration has the drawer as its openable layout, navigateUp opens the
     * drawer on a top-level destination and pops the stack elsewhere. super is consulted only when
     * navigateUp returns false.
     */
    override fun onSupportNavigateUp(): Boolean {
        val hostNavController = findNavController(R.id.nav_host_fragment)
        return NavigationUI.navigateUp(hostNavController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Only marks the bottom item as checked. No navigation happens here.
     */
    fun checkExploreMenuItem() {
        mBinding.appBarMain.mainContent.bottomNavigation.menu.findItem(R.id.nav_explore).isChecked = true
    }

    /** The VIP page: VipCompleteUserFragment once the profile is filled in full, else VipIncompleteFragment. */
    fun vipDestination() = if (LoggedInUserSesssion.newInstance()?.loggedInUserData?.percentage_filled == 100)
        R.id.nav_vip_complete else R.id.nav_quameno_vip_program

    /**
     * Always checks the nav_quameno_vip_program item, even when vipDestination chose
     * nav_vip_complete.
     */
    fun checkVipMenuItem() {
        mBinding.appBarMain.mainContent.bottomNavigation.menu.findItem(R.id.nav_quameno_vip_program).isChecked = true
    }

    fun checkHomeMenuItem() {
        mBinding.appBarMain.mainContent.bottomNavigation.menu.findItem(R.id.nav_home).isChecked = true
    }

    /**
     * Logs the analytics event, then pops to home without removing home. The back stack therefore
     * ends as home then profile, however deep the user was.
     */
    fun navigateToProfile() {
        val bundle = Bundle()
        bundle.putString("app_version", "2.7.2")
        bundle.putString("Navigation", "Profile Pic")
        AnalyticsHelper.appAnalytics.logEvent("Navigation", bundle)
        navController.popBackStack(R.id.nav_home, false)
        navController.navigate(R.id.nav_profile, null, null)
    }

    /**
     * A blank image URL falls back to the placeholder circle, and a blank name falls back to the
     * in_quameno string. The header never keeps stale values from a previous user.
     */
    fun updateNavHeader() {
        // Both keys are read again on every call, so the header always reflects the current stored
        // values.
        val name = PreferenceKey.NAME
        val profileImage = PreferenceKey.PROFILE_IMAGE
        // getHeaderView(0) is the drawer's first header, which holds the avatar, the name and the
        // back icon.
        val navImageView = mBinding.navView.getHeaderView(0).findViewById<CircleImageView>(R.id.profile_image)
        val imageUrl = profileImage.getString()
        // A URL made only of spaces counts as blank, so it gets the placeholder drawable.
        if (!imageUrl.isNullOrBlank()) {
            MediaHelper.loadImage(this, profileImage.getString(), navImageView)
        } else {
            navImageView.setImageResource(R.drawable.dark_primary_color_circle_with_stroke)
        }
        val navTextView = mBinding.navView.getHeaderView(0).findViewById<TextView>(R.id.profileName)
        val userName = name.getString()
        navTextView.text =
            if (!userName.isNullOrBlank()) name.getString() else getString(R.string.in_quameno)
    }

    /**
     * Resets the button icon to ic_audio so the player next appears in its idle look. Exceptions
     * are printed and not rethrown, which lets onStop and every menu selection call this without a
     * guard.
     */
    fun hideAudioPlayer() {
        try {
            mBinding.appBarMain.rlAudioLoader.visibility = View.GONE
            mBinding.appBarMain.fabAudio.visibility = View.GONE
            mBinding.appBarMain.fabAudio.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_audio))
            if (isAudioPlaying) {
                isAudioPlaying = false
                mediaPlayer?.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the logged-in preference once into a key object. Each getBoolean call below reads its
     * current value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val isLoggedIn = PreferenceKey.IS_LOGGEDIN
        // super.onCreate, inflate and setContentView must come before anything that touches
        // mBinding or the views.
        super.onCreate(savedInstanceState)
        mBinding = MainLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Hands this activity, as an InternetStateListener, to the inherited connectionListener
        // field.
        connectionListener = this
        try {
            // Registers the install-state listener. onDestroy unregisters it only if both
            // properties were initialized.
            installStateUpdatedListener = InstallStateListener(this)
            appUpdateManager.registerListener(installStateUpdatedListener)
        } catch (e: Exception) {
            CrashLogTree().logError(CoreUtils.getSimpleClassName(this), "exception", e)
        }
        try {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            // The success callback runs on playServiceExecutor. The same listener class is used in
            // onResume, but built with 1 instead of 0.
            appUpdateInfoTask.addOnSuccessListener(playServiceExecutor, NavigationResultListener(this, 0))
        } catch (e: Exception) {
            CrashLogTree().logError(CoreUtils.getSimpleClassName(this), "exception", e)
        }
        val viewModel = profileViewModel
        // Stores 1 if notifications are enabled for the app, else 0, in the view model's
        // updateParams map under "notification".
        val notificationStatus = if (NotificationManagerCompat.from(this).areNotificationsEnabled()) 1 else 0
        try {
            viewModel.updateParams["notification"] = notificationStatus
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The logout result goes to NavigationObserver built with 0, and the visibility state goes
        // to one built with 1.
        profileViewModel.logoutResult.observe(this, NavigationObserver(this, 0))
        profileViewModel.profileResult.observe(this, ProfileStateObserver)
        navigationViewModel.visibleState.observe(this, NavigationObserver(this, 1))
        setSupportActionBar(mBinding.appBarMain.toolbar as androidx.appcompat.widget.Toolbar)
        // Each NavigationClickListener gets this activity and its own index, from 0 to 11 across
        // this method, and the index selects which action runs.
        mBinding.appBarMain.fabReport.setOnClickListener(NavigationClickListener(this, 0))
        // Setting any click listener makes the loader clickable, so taps on it are consumed and do
        // not reach the views beneath it.
        mBinding.appBarMain.rlAudioLoader.setOnClickListener(NoOpClickListener.instance)
        mBinding.appBarMain.fabAudio.setOnClickListener(NavigationClickListener(this, 1))
        mBinding.appBarMain.telegramFab.setOnClickListener(NavigationClickListener(this, 2))
        // Leaderboard and language are hidden in both menus. Logout in the drawer and profile in
        // the bottom bar appear only when signed in.
        mBinding.navView.menu.findItem(R.id.nav_explore).isVisible = true
        mBinding.navView.menu.findItem(R.id.nav_quameno_leaderboard).isVisible = false
        mBinding.navView.menu.findItem(R.id.nav_watch_and_earn).isVisible = true
        mBinding.navView.menu.findItem(R.id.nav_profile).isVisible = true
        mBinding.navView.menu.findItem(R.id.nav_logout).isVisible = isLoggedIn.getBoolean()
        mBinding.navView.menu.findItem(R.id.nav_language).isVisible = false
        mBinding.appBarMain.mainContent.bottomNavigation.menu.findItem(R.id.nav_explore).isVisible = true
        mBinding.appBarMain.mainContent.bottomNavigation.menu.findItem(R.id.nav_profile).isVisible =
            isLoggedIn.getBoolean()
        mBinding.appBarMain.mainContent.bottomNavigation.menu.findItem(R.id.nav_quameno_leaderboard).isVisible =
            false

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment
        navController = navHostFragment.navController
        // These destinations count as top level: the toolbar shows the drawer icon there instead
        // of an Up arrow.
        appBarConfiguration = AppBarConfiguration.Builder(setOf(
            R.id.nav_home,
            R.id.nav_explore,
            R.id.nav_profile,
            R.id.nav_quameno_leaderboard,
            R.id.nav_vip_complete,
            R.id.nav_quameno_vip_program)).setOpenableLayout(mBinding.drawerLayout).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        // This wires the drawer to the NavController, but the setNavigationItemSelectedListener
        // call later in onCreate replaces that listener, so drawer taps reach
        // onNavigationItemSelected.
        NavigationUI.setupWithNavController(mBinding.navView, navController)
        // Bottom-bar taps go to onNavigationItemSelected rather than to automatic NavigationUI
        // handling.
        mBinding.appBarMain.mainContent.bottomNavigation.setOnNavigationItemSelectedListener(this)
        mBinding.appBarMain.mainContent.bottomNavigation.menu.findItem(R.id.nav_home)
        val navView: NavigationView = mBinding.navView
        updateNavHeader()
        // The argument becomes the toolbar title, not an image URL; see updateProfileImage.
        updateProfileImage(getString(R.string.menu_home))
        checkHomeMenuItem()
        updateProfileImage(getString(R.string.menu_home))
        navController
        mBinding.appBarMain.searchIcon.setOnClickListener(NavigationClickListener(this, 3))
        mBinding.appBarMain.searchIcon2.setOnClickListener(NavigationClickListener(this, 4))
        mBinding.appBarMain.profileImageView.setOnClickListener(NavigationClickListener(this, 5))
        mBinding.appBarMain.signinText.setOnClickListener(NavigationClickListener(this, 6))
        mBinding.navView.findViewById<ImageView>(R.id.facebookIcon)
            .setOnClickListener(NavigationClickListener(this, 7))
        mBinding.navView.findViewById<ImageView>(R.id.instagramIcon)
            .setOnClickListener(NavigationClickListener(this, 8))
        mBinding.navView.findViewById<ImageView>(R.id.telegramIcon)
            .setOnClickListener(NavigationClickListener(this, 9))
        mBinding.appBarMain.signupText.setOnClickListener(NavigationClickListener(this, 10))
        mBinding.navView.getHeaderView(0).findViewById<ImageView>(R.id.navBack)
            .setOnClickListener(NavigationClickListener(this, 11))
        mBinding.navView.setNavigationItemSelectedListener(this)

        try {
            // Reads four JSON FAQ files and caches each one in preferences. If one file fails, it
            // and all the files after it are skipped silently.
            val rewardFaq: FaqEntity = ShareHelper.readFaq("reward_json.json", this)
            PreferenceKey.PREF_FAQ_REWARD.putObject(rewardFaq)
            val vipFaq: FaqEntity = ShareHelper.readFaq("vip_level_vip.json", this)
            PreferenceKey.PREF_FAQ_VIP.putObject(vipFaq)
            val superstarFaq: FaqEntity = ShareHelper.readFaq("vip_level_superstar.json", this)
            PreferenceKey.PREF_FAQ_SUPERSTAR.putObject(superstarFaq)
            val iconFaq: FaqEntity = ShareHelper.readFaq("vip_level_icon.json", this)
            PreferenceKey.PREF_FAQ_ICON.putObject(iconFaq)
        } catch (e: Exception) {
        }

        // A signed-in launch requests profile data, and the result arrives through the
        // profileResult observer. A signed-out launch goes to the branch below.
        if (isLoggedIn.getBoolean()) {
            profileViewModel.setStateEvent(ProfileStateEvent.GetUserProfileData)
        }
        if (!isLoggedIn.getBoolean()) {
            try {
                val isRepeatUser = PreferenceKey.IS_REPEAT_USER
                if (isRepeatUser.getBoolean() != null) {
                    // Runs only while the repeat-user flag is false. The flag is set to true at
                    // once, so this block runs on one launch only.
                    if (!isRepeatUser.getBoolean()) {
                        // First launch: persist a device id and register it as the analytics user id
                        isRepeatUser.putBoolean(true)
                        val sharedPreferences = getSharedPreferences("PREF_UNIQUE_DEVICE_ID",
                            Context.MODE_PRIVATE)
                        // The device id lives in its own preferences file. An existing non-empty
                        // id is reused, and a missing or empty one is replaced by a new random
                        // UUID and saved with apply().
                        var uniqueId = sharedPreferences.getString("PREF_UNIQUE_DEVICE_ID", null)
                        if (uniqueId == null || uniqueId == "") {
                            uniqueId = UUID.randomUUID().toString()
                            val editor = sharedPreferences.edit()
                            editor.putString("PREF_UNIQUE_DEVICE_ID", uniqueId)
                            editor.apply()
                        }
                        val uuidKey = PreferenceKey.UUID
                        // Copies the id into PreferenceKey.UUID and registers that stored value as
                        // the analytics unique id.
                        uuidKey.putString(uniqueId as String)
                        Analytics.appAnalytics.setUniqueId(uuidKey.getString()!!)
                    }
                }
            } catch (e: Exception) {
            }
            // Runs on every signed-out launch, not just the first, and opens sign-in with page
            // type 0.
            showLoginFragment(0)
        }
        mediaPlayer = MediaPlayer()
        // Buffering and completion events are forwarded to listener objects that hold this
        // activity.
        mediaPlayer?.setOnBufferingUpdateListener(AudioBufferingListener(this))
        mediaPlayer?.setOnCompletionListener(AudioCompletionListener(this))
        val feedbackUnfilled = PreferenceKey.PREF_FEEDBACK
        if (!isLoggedIn.getBoolean()) {
            // Signing out clears any pending feedback, so FeedbackActivity is opened only for a
            // signed-in user with a non-empty stored value.
            feedbackUnfilled.putString("")
        } else {
            val pendingFeedback = feedbackUnfilled.getString() ?: ""
            if (pendingFeedback.isNotEmpty()) {
                val i = Intent(this@NavigationActivity, FeedbackActivity::class.java)
                // NEW_TASK together with CLEAR_TOP starts FeedbackActivity in a task and clears
                // any activities above an existing instance of it.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(i)
            }
        }
        val dynamicLinks = FirebaseDynamicLinks.getInstance()
        // The dynamic link is fetched, but its success handler is SwitchedAction.NOOP, so the
        // result is not used here.
        dynamicLinks.getDynamicLink(intent).addOnSuccessListener(SwitchedAction.NOOP)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
        // The isInitialized checks keep the unregister call from throwing when the manager or the
        // listener was never set.
        if (::appUpdateManager.isInitialized && ::installStateUpdatedListener.isInitialized) {
            try {
                appUpdateManager.unregisterListener(installStateUpdatedListener)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Stops audio first, then dispatches on the item id. Most branches pop to home without
     * removing it before they navigate, so Back returns to home. Unknown ids do nothing. The
     * method always closes the drawers and returns true, which marks the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val isLoggedIn = PreferenceKey.IS_LOGGEDIN
        hideAudioPlayer()
        when (item.itemId) {
            R.id.nav_explore -> {
                // Explore, profile and watch-and-earn require sign-in. Otherwise the sign-in
                // overlay opens with page type 1.
                if (isLoggedIn.getBoolean()) {
                    val bundle = Bundle()
                    bundle.putString("app_version", "2.7.2")
                    bundle.putString("Navigation", "Explore Button")
                    AnalyticsHelper.appAnalytics.logEvent("Navigation", bundle)
                    navController.popBackStack(R.id.nav_home, false)
                    // The home screen opens on its explore tab when this flag is set.
                    PreferenceKey.IS_INITIAL_EXPLORE_LAUNCH.putBoolean(true)
                    navController.navigate(R.id.nav_explore, null, null)
                } else {
                    showLoginFragment(1)
                }
            }
            R.id.nav_home -> {
                // Popping home itself and then navigating to it replaces the home entry with a
                // fresh instance.
                navController.popBackStack(R.id.nav_home, true)
                navController.navigate(R.id.nav_home, null, null)
            }
            R.id.nav_language -> {
                navController.popBackStack(R.id.nav_home, false)
                navController.navigate(R.id.nav_language, null, null)
            }
            R.id.nav_logout -> {
                // Logout, leaderboard, VIP, privacy and terms each check for an active connected
                // network first. With no network they show a long toast and do not navigate.
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    navController.popBackStack(R.id.nav_home, false)
                    if (!isDialogOpen) {
                        val message = getString(R.string.logout_question)
                        // The dialog gets this activity as its listener, so onDialogShown,
                        // onPositiveClick and onNegativeClick keep isDialogOpen in step with it.
                        ActionDialog(this, "dialog_confirmation", this, message, "", false)
                    }
                } else {
                    Toast.makeText(this@NavigationActivity,
                        getString(R.string.please_connect_your_internet),
                        Toast.LENGTH_LONG).show()
                }
            }
            R.id.nav_quameno_leaderboard -> {
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    navController.popBackStack(R.id.nav_home, false)
                    navController.navigate(R.id.nav_quameno_leaderboard, null, null)
                    mBinding.appBarMain.mainContent.bottomNavigation.menu
                        .findItem(R.id.nav_quameno_leaderboard).isChecked = true
                } else {
                    Toast.makeText(this@NavigationActivity,
                        getString(R.string.please_connect_your_internet),
                        Toast.LENGTH_LONG).show()
                }
            }
            R.id.nav_quameno_vip_program -> {
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    navController.popBackStack(R.id.nav_home, false)
                    // Chooses between the complete and the incomplete VIP screen from the profile
                    // fill percentage.
                    navController.navigate(vipDestination(), null, null)
                    checkVipMenuItem()
                } else {
                    Toast.makeText(this@NavigationActivity,
                        getString(R.string.please_connect_your_internet),
                        Toast.LENGTH_LONG).show()
                }
            }
            R.id.nav_privacy_policy -> {
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    navController.popBackStack(R.id.nav_home, false)
                    navController.navigate(R.id.nav_privacy_policy, null, null)
                } else {
                    Toast.makeText(this@NavigationActivity,
                        getString(R.string.please_connect_your_internet),
                        Toast.LENGTH_LONG).show()
                }
            }
            R.id.nav_profile -> {
                if (isLoggedIn.getBoolean()) {
                    val bundle = Bundle()
                    bundle.putString("app_version", "2.7.2")
                    bundle.putString("Navigation", "Profile Button")
                    AnalyticsHelper.appAnalytics.logEvent("Navigation", bundle)
                    navController.popBackStack(R.id.nav_home, false)
                    navController.navigate(R.id.nav_profile, null, null)
                } else {
                    showLoginFragment(1)
                }
            }
            R.id.nav_terms -> {
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    navController.popBackStack(R.id.nav_home, false)
                    navController.navigate(R.id.nav_terms, null, null)
                } else {
                    Toast.makeText(this@NavigationActivity,
                        getString(R.string.please_connect_your_internet),
                        Toast.LENGTH_LONG).show()
                }
            }
            R.id.nav_watch_and_earn -> {
                if (isLoggedIn.getBoolean()) {
                    navController.popBackStack(R.id.nav_home, false)
                    navController.navigate(R.id.nav_watch_and_earn, null, null)
                } else {
                    showLoginFragment(1)
                }
            }
        }
        mBinding.drawerLayout.closeDrawers()
        return true
    }

    /**
     * Called back by AuthFragment. It hides the overlay that holds that fragment.
     */
    override fun onOtpReady() { mBinding.loginLayout.visibility = View.GONE }

    fun showLogoutFailedMessage() {
        val group = window?.decorView?.rootView as ViewGroup
        CustomSnackbar.make(group, getString(R.string.logout_failed)).show()
    }

    fun showAppUpdateSuccessMessage() {
        val group = window?.decorView?.rootView as ViewGroup
        CustomSnackbar.make(group, getString(R.string.app_update_success)).show()
    }

    /**
     * With a network, makes the overlay visible and puts in a new AuthFragment whose
     * SIGNIN_PAGE_TYPE argument is preSignInState. That value is 0 from onCreate and 1 from
     * sign-in-only menu items. Without a network, shows a toast and leaves the overlay as it is.
     */
    fun showLoginFragment(preSignInState: Int) {
        val connectionManager: ConnectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectionManager.activeNetworkInfo
        val networkStatus = null != activeNetworkInfo && activeNetworkInfo.isConnected
        if (networkStatus) {
            mBinding.loginLayout.visibility = View.VISIBLE
            val bundle = Bundle()
            bundle.putInt("SIGNIN_PAGE_TYPE", preSignInState)
            val transaction = supportFragmentManager.beginTransaction()
            val authFragment = AuthFragment()
            authFragment.arguments = bundle
            authFragment.listener = this
            authFragment.phoneNumber = ""
            // replace rather than add, so repeated calls leave one AuthFragment in the container.
            transaction.replace(R.id.login_layout, authFragment)
            transaction.commit()
        } else {
            Toast.makeText(this, getString(R.string.please_connect_your_internet),
                Toast.LENGTH_LONG).show()
        }
    }

    override fun onNegativeClick(dialogType: String) { isDialogOpen = false }

    /**
     * dialogType is ignored, so any confirmed dialog triggers logout. The result arrives through
     * the logoutResult observer registered in onCreate.
     */
    override fun onPositiveClick(dialogType: String) {
        isDialogOpen = false
        val map = HashMap<String, Any>()
        map["device_type"] = "android132"
        profileViewModel.setStateEvent(ProfileStateEvent.LogoutUser, map)
    }

    override fun onDialogShown(dialogType: String) { isDialogOpen = true }

    /**
     * Shows the offline icon while disconnected and hides it once the connection returns.
     */
    override fun onConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            mBinding.appBarMain.offlineIv.visibility = View.VISIBLE
        } else {
            mBinding.appBarMain.offlineIv.visibility = View.GONE
        }
    }

    /**
     * The parameter is used as the toolbar title text, not as a URL. A signed-in user gets the
     * post-login toolbar, showing either the stored picture (which also refreshes the drawer
     * header) or a letter avatar. A signed-out user gets the pre-login toolbar.
     */
    fun updateProfileImage(imageUrl: String) {
        if (PreferenceKey.IS_LOGGEDIN.getBoolean()) {
            val profileImage = PreferenceKey.PROFILE_IMAGE
            mBinding.appBarMain.postLoginToolbar.visibility = View.VISIBLE
            mBinding.appBarMain.preLoginToolbar.visibility = View.GONE
            val profileImageUrl = profileImage.getString()
            if (!profileImageUrl.isNullOrEmpty()) {
                mBinding.appBarMain.profileIcon.visibility = View.GONE
                mBinding.appBarMain.profileImageView.visibility = View.VISIBLE
                MediaHelper.loadImage(this, profileImage.getString(),
                    mBinding.appBarMain.profileImageView)
                updateNavHeader()
            } else {
                mBinding.appBarMain.profileIcon.visibility = View.VISIBLE
                mBinding.appBarMain.profileImageView.visibility = View.GONE
                val userName = PreferenceKey.NAME.getString()
                try {
                    if (!userName.isNullOrEmpty()) {
                        // Without a picture the toolbar shows the first letter of the user's name
                        val firstLetter = userName[0]
                        mBinding.appBarMain.profileIcon.text = firstLetter.toString()
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            mBinding.appBarMain.postLoginToolbar.visibility = View.GONE
            mBinding.appBarMain.preLoginToolbar.visibility = View.VISIBLE
        }
        // The title is set and made visible in every branch, whether signed in or not.
        mBinding.appBarMain.textTitle.text = imageUrl
        mBinding.appBarMain.textTitle.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        try {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            // The update info is checked again on each resume, with a listener built with 1.
            // Failures are logged and the resume continues.
            appUpdateInfoTask.addOnSuccessListener(playServiceExecutor, NavigationResultListener(this, 1))
        } catch (e: Exception) {
            CrashLogTree().logError(CoreUtils.getSimpleClassName(this), "exception == $e", e)
        }
    }

    override fun onStop() {
        super.onStop()
        // Hiding the player here stops any playback once the activity is no longer visible.
        hideAudioPlayer()
    }
}
