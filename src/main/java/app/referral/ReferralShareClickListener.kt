/*
 * Turns taps on the referral screen's share controls into analytics events and share actions. The
 * action code fixed at construction decides what a tap does. Every branch logs an event first and
 * then reads the referral link from the fragment's referUrlText. It then passes a built share
 * message to ShareHelper, opens a Facebook sharer URL, shows a contact-invite dialog or copies the
 * message to the clipboard. Code runs inside fragment.apply, so requireActivity, mBinding, context
 * and childFragmentManager all resolve against the held fragment, which must still be attached
 * when the tap arrives.
 */
package app.referral

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import analytics.AnalyticsEvent
import app.common.Analytics
import app.common.AnalyticsHelper
import app.common.ShareHelper
import com.quameno.R

/**
 * Holds a reference to the fragment for as long as the view keeps this listener. action accepts 0
 * to 4, and any other value falls through to the copy branch.
 */
class ReferralShareClickListener(
    val fragment:ReferDetailFragment,
    val action:Int
):View.OnClickListener {
    /**
     * The tapped view is ignored and only action picks the behaviour, so each control needs its
     * own instance.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Each share event carries a share_medium naming the target, plus type "share" and
            // source "refer_and_earn_page". Only share_medium differs from one share branch to the
            // next.
            0 -> {
                fragment.apply {
                    val event = AnalyticsEvent()
                    event.put("OS version", Build.VERSION.SDK_INT)
                    event.put("app_version", "2.7.2")
                    event.put("share_medium", "Whatsapp")
                    event.put("type", "share")
                    event.put("source", "refer_and_earn_page")
                    Analytics.appAnalytics.trackEvent(
                        "Referral_link_clicked",
                        event
                    )
                    // The link is wrapped by buildShareMessage before it is sent, and the third
                    // argument is always an empty string.
                    ShareHelper.shareToWhatsApp(
                        requireActivity(),
                        ShareHelper.buildShareMessage(requireActivity(), mBinding.referUrlText.text.toString()),
                        ""
                    )
                }
            }
            // Same as code 0, except the medium is logged as "all" and the message goes to
            // shareToAll.
            1 -> {
                fragment.apply {
                    val event = AnalyticsEvent()
                    event.put("OS version", Build.VERSION.SDK_INT)
                    event.put("app_version", "2.7.2")
                    event.put("share_medium", "all")
                    event.put("type", "share")
                    event.put("source", "refer_and_earn_page")
                    Analytics.appAnalytics.trackEvent(
                        "Referral_link_clicked",
                        event
                    )
                    ShareHelper.shareToAll(
                        requireActivity(),
                        ShareHelper.buildShareMessage(requireActivity(), mBinding.referUrlText.text.toString()),
                        ""
                    )
                }
            }
            // Unlike the other share branches, this sends the bare link rather than the built
            // message, as the u value of a sharer URL opened by an ACTION_VIEW intent.
            2 -> {
                fragment.apply {
                    val event = AnalyticsEvent()
                    event.put("OS version", Build.VERSION.SDK_INT)
                    event.put("app_version", "2.7.2")
                    event.put("share_medium", "facebook")
                    event.put("type", "share")
                    event.put("source", "refer_and_earn_page")
                    Analytics.appAnalytics.trackEvent(
                        "Referral_link_clicked",
                        event
                    )
                    val context: Activity = requireActivity()
                    // Taken as typed, so an empty field produces a sharer URL whose u value is
                    // empty.
                    val urlPath: String = mBinding.referUrlText.text.toString()
                    var sharingIntent: Intent
                    // The link is encoded as the sharer's query value.
                    var sharingUri: Uri = Uri.parse("http://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(urlPath))
                    // getApplicationInfo throws NameNotFoundException when that package is not
                    // installed. Both the try path and the catch path then start the same
                    // ACTION_VIEW intent on sharingUri.
                    try {
                        val applicationInfo: ApplicationInfo =
                            context.getPackageManager().getApplicationInfo("com.facebook.katana", 0)
                        if (applicationInfo.enabled) {
                            sharingUri = Uri.parse("http://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(urlPath))
                        }
                        sharingIntent = Intent(Intent.ACTION_VIEW, sharingUri)
                        context.startActivity(sharingIntent)
                    } catch (e: PackageManager.NameNotFoundException) {
                        sharingIntent = Intent(Intent.ACTION_VIEW, sharingUri)
                        context.startActivity(sharingIntent)
                    }


                }
            }
            // Same flow as codes 0 and 1, with the medium logged as "twitter" and the message
            // passed to shareToTwitter.
            3 -> {
                fragment.apply {
                    val event = AnalyticsEvent()
                    event.put("OS version", Build.VERSION.SDK_INT)
                    event.put("app_version", "2.7.2")
                    event.put("share_medium", "twitter")
                    event.put("type", "share")
                    event.put("source", "refer_and_earn_page")
                    Analytics.appAnalytics.trackEvent(
                        "Referral_link_clicked",
                        event
                    )
                    ShareHelper.shareToTwitter(
                        requireActivity(),
                        ShareHelper.buildShareMessage(requireActivity(), mBinding.referUrlText.text.toString()),
                        ""
                    )

                }
            }
            // Logs a separate event with no share fields. The dialog goes through
            // childFragmentManager, which ties it to the referral fragment's lifecycle instead of
            // the activity's, and it is shown under an empty tag.
            4 -> {
                fragment.apply {
                    val event = AnalyticsEvent()
                    event.put("OS version", Build.VERSION.SDK_INT)
                    event.put("app_version", "2.7.2")
                    Analytics.appAnalytics.trackEvent("referral_invite_now_click",event)
                    val contactsFragment: ContactInviteFragment =
                        ContactInviteFragment()
                    contactsFragment.show(childFragmentManager, "")
                }
            }
            else -> {
                // Logs type "copy" with no share_medium, then logs a second event through
                // AnalyticsHelper using a Bundle.
                fragment.apply {
                    val event = AnalyticsEvent()
                    event.put("OS version", Build.VERSION.SDK_INT)
                    event.put("app_version", "2.7.2")
                    event.put("type", "copy")
                    event.put("source", "refer_and_earn_page")
                    Analytics.appAnalytics.trackEvent(
                        "Referral_link_clicked",
                        event
                    )
                    val params = Bundle()
                    params.putString("app_version", "2.7.2")
                    params.putString("Explore_Page", "Copy Link - Refer and Earn")
                    AnalyticsHelper.appAnalytics.logEvent("Explore_Page", params)
                    val clipboard: ClipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clipboard receives the full built message, not just the link, under a
                    // fixed label.
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            "text whatever you want",
                            ShareHelper.buildShareMessage(
                                requireActivity(),
                                mBinding.referUrlText.text.toString()
                            )
                        )
                    )
                    // Confirms the copy with the copied string resource as a short toast.
                    Toast.makeText(context, getString(R.string.copied), Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
