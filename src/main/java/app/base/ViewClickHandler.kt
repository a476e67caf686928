/*
 * One click listener class serves many screens. Each constructor records an integer code for the
 * kind of owner it was given, along with the owner itself. onClick switches on that code, casts
 * the owner back and runs that screen's action: back navigation, opening the home, player or
 * reward screens, starting playback in list rows after a connectivity check, saving the profile,
 * or showing sign-in or notification dialogs depending on the logged-in preference. The code and
 * owner are fixed at construction, so an instance always performs the same action.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.quameno.R
import com.quameno.framework.datasource.network.model.ProfileStateEvent
import com.quameno.framework.presentation.onbording.MainActivity
import com.quameno.framework.presentation.ui.mediaplayer.MediaPlayerSingleActivity
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import com.quameno.framework.presentation.ui.quiz.QuizActivity
import com.quameno.framework.presentation.ui.vip.MyRewardActivity
import analytics.UserPreferences
import app.auth.AuthFragment
import app.certificate.CertificatesFragment
import app.certificate.UserNotificationDialogFragment
import app.certificate.VipIncompleteFragment
import app.mediaplayer.hilt.RingtoneFragment
import app.sections.AudioSectionHolder
import app.sections.RingtoneViewHolder
import app.share.TrendingFragment
import androidx.core.app.NotificationManagerCompat
import profile2.ProfileFragment2
import testimonials.TestimonialsFragment
import winner.WinnerFragment

class ViewClickHandler:View.OnClickListener{

    /**
     * 0 is BaseActivity, and 1 to 11 are the other owners in declaration order. onClick's casts
     * depend on the code matching the target's class.
     */
    val type:Int
    val target:Any

    constructor(t: MainActivity){type=1;target=t}
    constructor(t: AudioSectionHolder){type=2;target=t}
    constructor(t: RingtoneViewHolder){type=3;target=t}
    constructor(t: WinnerFragment){type=4;target=t}
    constructor(t: RingtoneFragment){type=5;target=t}
    constructor(t: ProfileFragment2){type=6;target=t}
    constructor(t: QuizActivity){type=7;target=t}
    constructor(t: TestimonialsFragment){type=8;target=t}
    constructor(t: TrendingFragment){type=9;target=t}
    constructor(t: CertificatesFragment){type=10;target=t}
    constructor(t: VipIncompleteFragment){type=11;target=t}
    constructor(t: BaseActivity){type=0;target=t}

    override fun onClick(v: View) {
        when(type){
            0->{
                val currentClass: BaseActivity? = target as BaseActivity
                 val title: TextView? = currentClass?.titleView
                // With a blank title and backToHome set, NavigationActivity is started first. In
                // every case the click ends in the activity's own onBackPressed.
                if(title?.text.toString().trim().length==0){
                    if (currentClass != null && currentClass.backToHome) {
                        val intent = Intent(currentClass, NavigationActivity::class.java)
                        currentClass.startActivity(intent)
                    }
                }
                currentClass?.onBackPressed()
            }
            1->{
                val currentClass: MainActivity = target as MainActivity
                // Builds the intent from the application context and then finishes MainActivity,
                // so back from the home screen does not return to it.
                val intent: Intent = Intent(
                    currentClass.getApplicationContext(),
                    NavigationActivity::class.java
                )
                currentClass.startActivity(intent)
                currentClass.finish()
            }
            2->{
                val currentClass = target as AudioSectionHolder
                val context = currentClass.itemView.context
                var connected = false
                // Connectivity is read from the active network at click time. Without a context
                // the row counts as offline but shows no toast.
                if (context != null) {
                    val connectivityManager = context
                        .getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    connected = (activeNetworkInfo != null
                            && activeNetworkInfo.isConnected)
                }

                if (!connected && context != null) {
                    Toast.makeText(
                        context, context.getString(
                            R.string.please_connect_your_internet
                        ), Toast.LENGTH_LONG
                    ).show()
                }

                if (connected) {
                    // Order matters here. isReady is set and onDownloadClick gets the original
                    // isSuccess before a dynamic-link source resets it to 0. The stored position
                    // is read after that reset, so for a dynamic link with isSuccess 5,
                    // onDownloadClick gets 5 and 0 is saved.
                    currentClass.isReady = true
                    val i: Int? = currentClass.isSuccess
                    // A null isSuccess is passed on as null, not as 0.
                    currentClass.listener?.onDownloadClick(i?.toLong())
                    if (currentClass.source == "from_dynamic_link") {
                        currentClass.isSuccess = 0
                    }
                    UserPreferences.PreferenceKey.RINGTONE_HOMEPAGE_POSITION
                        .putLong(currentClass.isSuccess?.toLong())
                    // Each listener call is skipped when no listener is set.
                    currentClass.listener?.onPlayingChanged(true)
                    currentClass.listener?.onPlaybackEnded()
                }
            }
            3->{
                val currentClass = target as RingtoneViewHolder
                val c: Context? = currentClass.itemView.context
                var connected = false
                if (c != null) {
                    val connectivityManager = c
                        .getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    connected = (activeNetworkInfo != null
                            && activeNetworkInfo.isConnected)
                }

                if (!connected && c != null) {
                    Toast.makeText(
                        c, c.getString(R.string.please_connect_your_internet),
                        Toast.LENGTH_LONG
                    ).show()
                }

                if (connected) {
                    // The row's track id is saved as the homepage position before the row is
                    // marked active and its listener told. Unlike the audio holder, this listener
                    // is called without a null check.
                    UserPreferences.PreferenceKey.RINGTONE_HOMEPAGE_POSITION.putLong(
                        currentClass.currentTrackId?.toLong()
                    )
                    currentClass.active=true
                    currentClass.listener.onPlaybackChanged(true)
                    currentClass.listener.onPlaybackStopped()
                }
            }
            4->{
                 val currentClass=target as WinnerFragment
                val bnf = AuthFragment()
                // Shows the sign-in sheet with no arguments or listener, on the fragment's child
                // manager and with an empty tag.
                bnf.show(currentClass.childFragmentManager, "")
            }
            5->{
                val currentClass=target as RingtoneFragment
                // -1 is saved as the position, any player is paused and the list is redrawn, all
                // before the single player screen opens with source Explore_Page.
                UserPreferences.PreferenceKey.RINGTONE_HOMEPAGE_POSITION.putLong(-1)
                if (currentClass.mediaPlayer != null) {
                    currentClass.mediaPlayer?.pause()
                }
                currentClass.mAdapter?.notifyDataSetChanged()
                val i = Intent(currentClass.requireContext(), MediaPlayerSingleActivity::class.java)
                i.putExtra("source", "Explore_Page")
                currentClass.startActivity(i)
            }
            6->{
                val currentClass: ProfileFragment2 = target as ProfileFragment2
                val newText: String =
                    (currentClass.mBinding.nameEditText as EditText).text.toString()
                // An empty name only shows a toast. Names made only of spaces pass, because the
                // length is not trimmed.
                if (newText.length > 0) {
                    currentClass.setCancelable(false)
                    var assembly: String? = ""
                    // A missing assembly or district, or an id of 0, is sent as an empty string.
                    // For example, district id 12 becomes "12" and id 0 becomes "".
                    if ((currentClass.profile?.assembly?.id
                            ?: 0) != 0
                    ) {
                        assembly = currentClass.profile!!.assembly!!.id.toString()
                    }
                    var district: String? = ""
                    if ((currentClass.profile?.district?.id
                            ?: 0) != 0
                    ) {
                        district = currentClass.profile!!.district!!.id.toString()
                    }
                    // profile, its email and its state must be non-null here, or the !! throws. A
                    // null dob or epic_no is sent as the text "null". The last argument is 1 only
                    // when a context exists and the app's notifications are enabled.
                    currentClass.viewModel.buildUpdateParams(
                        newText,
                        currentClass.profile!!.email!!,
                        currentClass.profile!!.dob.toString(),
                        assembly.toString(),
                        district.toString(),
                        currentClass.profile!!.state!!.id.toString(),
                        currentClass.profile!!.epic_no.toString(),
                        currentClass.context.let { context ->
                            if (context == null) 0 else if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 1 else 0
                        }
                    )
                    currentClass.viewModel.setStateEvent(ProfileStateEvent.UpdateUserProfile)
                } else {
                    Toast.makeText(
                        currentClass.requireActivity(),
                        currentClass.getString(R.string.please_enter_your_name), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            7->{
                val currentClass: QuizActivity = target as QuizActivity
                // Logged-in users start the quiz at once with no network check. Other users need a
                // connection before the sign-in sheet opens.
                if (UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean()) {
                    currentClass.startQuiz()
                } else {
                    val connectivityManager =
                        currentClass.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        Toast.makeText(
                            currentClass,
                            currentClass.getString(R.string.please_connect_your_internet),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        val bundle = Bundle()
                        // Page type 1 and the value quiz_screen are passed to the sign-in
                        // fragment, and the activity is set as its listener.
                        bundle.putInt("SIGNIN_PAGE_TYPE", 1)
                        val bnf = AuthFragment()
                        bnf.listener = currentClass
                        bnf.phoneNumber = "quiz_screen"
                        bnf.arguments = bundle
                        bnf.show(currentClass.supportFragmentManager, "")
                    }
                }

            }
            8->{
                val currentClass: TestimonialsFragment = target as TestimonialsFragment
                val bnf = AuthFragment()
                bnf.show(currentClass.childFragmentManager, "")
            }
            9->{
                val currentClass: TrendingFragment = target as TrendingFragment
                // Hands the clicked view to the fragment's own handler.
                TrendingFragment.handleClick(currentClass, v)
            }
            10->{
                val currentClass: CertificatesFragment = target as CertificatesFragment
                val intent: Intent = Intent(currentClass.requireActivity(), MyRewardActivity::class.java)
                currentClass.startActivity(intent)
            }
            else->{
                // Any code not matched above, which given the constructors can only be 11, lands
                // here and is cast to VipIncompleteFragment.
                val currentClass: VipIncompleteFragment = target as VipIncompleteFragment
                val isLoggedIn: Boolean = UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean()
                if (isLoggedIn) {
                    // Logged-in users get the notification dialog, made non-cancelable and given
                    // the blur theme before it is shown. Logged-out users get the sign-in sheet
                    // instead.
                    val notificationDialogFragment: DialogFragment =
                        UserNotificationDialogFragment()
                    notificationDialogFragment.setCancelable(false)
                    notificationDialogFragment.setStyle(
                        DialogFragment.STYLE_NORMAL,
                        R.style.EtsyBlurDialogTheme
                    )
                    notificationDialogFragment.setCancelable(false)
                    notificationDialogFragment.show(
                        currentClass.childFragmentManager,
                        "dialog1"
                    )
                } else {
                    var bnf = AuthFragment()
                    bnf.show(currentClass.childFragmentManager, "")
                }
            }

        }
    }
}
