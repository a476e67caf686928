/*
 * Shows a dialog with the logged-in user's name, tier, profile completion and push-notification
 * status, built entirely in onCreateView. Views are bound first and then filled from the
 * LoggedInUserSesssion data when it exists, so without a session they keep their layout defaults.
 * The notification switch reflects NotificationManagerCompat's enabled flag, which is also stored
 * in isSubscribed. When notifications are enabled, a subscribed analytics event is sent and the
 * switch is locked. The close and full-profile buttons share one listener class, told apart by the
 * index 0 or 1.
 */
package app.certificate

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import analytics.UserPreferences
import app.common.Analytics
import app.common.MediaHelper
import app.common.ShareHelper
import app.ui.feed.SwitchCheckListener
import com.quameno.R
import com.quameno.business.domain.model.LoggedInUserSesssion
import dialog.BaseDialogFragment
import dialog.DialogConfig
import androidx.core.app.NotificationManagerCompat
import profile.ProfileAnalytics

class UserNotificationDialogFragment : BaseDialogFragment(){


    private var userNameTv: TextView? = null
    private var userTierTv: TextView? = null
    private var completeProfileText: TextView? = null
    private var notificationSummaryTv: TextView? = null
    private var progressText: TextView? = null
    private var userProfileIv: ImageView? = null
    private var userTier2Iv: ImageView? = null
    private var userTierIv: ImageView? = null
    private var crossBtn: ImageView? = null
    private var profileProgressBar: ProgressBar? = null
    private var notificationSwitch: SwitchCompat? = null
    private var fullProfileBtn: Button? = null
    private var completeProfileMsgTv: TextView? = null
    @JvmField var isSubscribed :Boolean =false

    companion object {
        @JvmField val DEFAULT_VALUE: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_frag_user_notification, container, false)

        rootView?.let { view ->
            userNameTv = view.findViewById(R.id.userName)
            userTierTv = view.findViewById(R.id.userTierTv)
            completeProfileText = view.findViewById(R.id.completeProfileText)
            completeProfileMsgTv = view.findViewById(R.id.completeProfileMsg)
            notificationSummaryTv = view.findViewById(R.id.notificationSummary)
            progressText = view.findViewById(R.id.progressText)
            userProfileIv = view.findViewById(R.id.userProfileIv)
            userTier2Iv = view.findViewById(R.id.userTier2Iv)
            userTierIv = view.findViewById(R.id.userTierIv)
            profileProgressBar = view.findViewById(R.id.profileCompletionProgress)
            notificationSwitch = view.findViewById(R.id.notificationSwitch)
            crossBtn = view.findViewById(R.id.crossBtn)
            fullProfileBtn = view.findViewById(R.id.fullProfileBtn)

            // Both buttons get the same listener type with this fragment and an index: 0 for the
            // close icon, 1 for the full-profile button.
            crossBtn?.setOnClickListener(DismissOrNavigateClickListener(this, 0))
            fullProfileBtn?.setOnClickListener(DismissOrNavigateClickListener(this, 1))

            // Fields are filled only when both the session and its user data exist; the !! on the
            // next line relies on this check.
            if (LoggedInUserSesssion.newInstance() != null && LoggedInUserSesssion.newInstance()?.loggedInUserData != null) {
                val loggedInData = LoggedInUserSesssion.newInstance()!!.loggedInUserData!!
                userNameTv?.text = loggedInData.name ?: ""
                userTierTv?.text = loggedInData.user_tier ?: ""
                MediaHelper.loadProfilePicture(requireActivity(), loggedInData.profile, userProfileIv)
                // Both tier icons are loaded from the same user_tier value, so userTier2Iv and
                // userTierIv show the same tier.
                ShareHelper.loadTierIcon(view.context, loggedInData.user_tier, userTier2Iv)
                ShareHelper.loadTierIcon(view.context, loggedInData.user_tier, userTierIv)

                // A missing percentage counts as 0, which sets the bar to 0, the text to "0%", and
                // shows the completion message and button.
                val profilePercent = loggedInData.percentage_filled ?: 0
                // Below 100 the message and button are made visible; at 100 this branch is
                // skipped, so they keep the visibility the layout gives them.
                if (profilePercent < 100){
                    completeProfileMsgTv?.visibility =View.VISIBLE
                    fullProfileBtn?.visibility =View.VISIBLE
                }
                profileProgressBar?.progress = profilePercent
                progressText?.text = "$profilePercent%"
                // Only exactly 100 picks the complete text; for example, 75 shows "75%" with the
                // complete-profile prompt.
                if (profilePercent == 100){
                    completeProfileText?.text = getString(R.string.your_profile_is_complete)
                }else{
                    completeProfileText?.text = getString(R.string.complete_profile_text)
                }
            }

            // The listener is attached before isChecked is set below, so a switch going from
            // unchecked to checked there also fires SwitchCheckListener.
            notificationSwitch?.setOnCheckedChangeListener(SwitchCheckListener(this))

            // The switch's initial state is whether the app's notifications are enabled.
            view.context?.let { ctx ->
                isSubscribed = NotificationManagerCompat.from(ctx).areNotificationsEnabled()
                notificationSwitch?.isChecked = isSubscribed
                if (isSubscribed) {
                    if (UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean()) {
                        LoggedInUserSesssion.newInstance()?.loggedInUserData?.mobile
                    }
                    val analytics = Analytics
                    val user = LoggedInUserSesssion.newInstance()?.loggedInUserData
                    // The subscribed event is sent each time the view is created with
                    // notifications enabled, and only when user data exists.
                    user?.let {
                        val event = ProfileAnalytics.createEvent(5, analytics, it)
                        analytics.appAnalytics.trackEvent("Push Notification subscribed", event)
                    }
                    notificationSummaryTv?.text = view.context.resources.getString(R.string.notification_summary_on)
                    // Once notifications are enabled the switch cannot be clicked, so it cannot be
                    // turned off from this dialog; in the disabled case it stays clickable.
                    notificationSwitch?.isClickable = false
                } else {
                    notificationSummaryTv?.text = view.context.resources.getString(R.string.notification_summary_off)
                }
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getDialogConfig(): DialogConfig {
        // The mask is white at alpha 136 of 255, about 53% opaque. The last two arguments are
        // positional after named ones, which Kotlin accepts because each named argument sits in
        // its own position.
        return DialogConfig(
                                     cornerRadius = 10,
                                     marginLeft = 4,
                                     maskBackgroundColor = Color.argb(136, 255, 255, 255),
                                     showHeaderInitialState = true,
                                     colorDeco = DialogConfig.DEFAULT_COLOR,
                                     true,
                                     null
        )
    }
}
