/*
 * Handles taps on the referral screen's copy and share controls. Each branch logs an analytics
 * event, then acts on the text read from the fragment's referUrlText. The share branches run only
 * while the fragment is added and neither detached nor removing, so requireActivity will not
 * throw. The Facebook branch opens a sharer web address through an ACTION_VIEW intent. WhatsApp
 * and Twitter hand a message from ShareHelper.buildShareMessage to the matching ShareHelper
 * method.
 */
package app.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.common.Analytics
import app.common.AnalyticsHelper
import app.common.ShareHelper
import com.quameno.R
import analytics.AnalyticsEvent

/**
 * The fragment's mBinding must already be bound when a click arrives, since every branch reads
 * referUrlText.
 */
class ShareClickListener(
        private val fragment: ReferralCodeFragment,
        private val clickType: Int
) : View.OnClickListener {

    // clickType: 0 copies the link, 1 shares on WhatsApp, 2 on Facebook, anything else on Twitter
    override fun onClick(view: View) {
        when (clickType) {
            2 -> {
                // Skipping the work when the fragment is leaving or not attached avoids
                // requireActivity throwing and avoids starting an intent from a screen that is
                // going away.
                if (fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                    val analyticsData = AnalyticsEvent()
                    analyticsData.put("OS version", Build.VERSION.SDK_INT)
                    analyticsData.put("app_version", "2.7.2")
                    analyticsData.put("share_medium", "facebook")
                    analyticsData.put("type", "share")
                    analyticsData.put("source", "Explore page")
                    Analytics.appAnalytics.trackEvent("Referral_link_clicked", analyticsData)
                    val activity = fragment.requireActivity()
                    val referralUrl = fragment.mBinding.referUrlText.text.toString()
                    val url = Uri.parse(referralUrl).toString()
                    // Quotes are removed and the rest is percent-encoded so it fits in the u query
                    // parameter; for example, a field holding "AB 12" with its quotes becomes
                    // AB%2012.
                    val referalcode = Uri.encode(url.replace("\"", ""))
                    var uri = Uri.parse("http://www.facebook.com/sharer/sharer.php?u=$referalcode")
                    // Whether the Facebook package is found and enabled or NameNotFoundException
                    // is thrown, the same sharer URI is opened with ACTION_VIEW.
                    try {
                        val info = activity.packageManager.getApplicationInfo("com.facebook.katana", 0)
                        if (info.enabled) {
                            uri = Uri.parse("http://www.facebook.com/sharer/sharer.php?u=$referalcode")
                        }
                        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: PackageManager.NameNotFoundException) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
            }
            1 -> {
                if (fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                    val analyticsData = AnalyticsEvent()
                    analyticsData.put("OS version", Build.VERSION.SDK_INT)
                    analyticsData.put("app_version", "2.7.2")
                    analyticsData.put("share_medium", "Whatsapp")
                    analyticsData.put("type", "share")
                    analyticsData.put("source", "Explore page")
                    Analytics.appAnalytics.trackEvent("Referral_link_clicked", analyticsData)
                    // The share text is built from the current field content, not from the
                    // fragment's referralCode, so it matches what the user sees.
                    ShareHelper.shareToWhatsApp(fragment.requireActivity(), ShareHelper.buildShareMessage(fragment.requireActivity(), fragment.mBinding.referUrlText.text.toString()), "")
                }
            }
            // The copy branch logs twice: once through trackEvent and once as a Bundle through
            // AnalyticsHelper.logEvent.
            0 -> {
                val analyticsData = AnalyticsEvent()
                analyticsData.put("OS version", Build.VERSION.SDK_INT)
                analyticsData.put("app_version", "2.7.2")
                analyticsData.put("type", "copy")
                analyticsData.put("source", "Explore page")
                Analytics.appAnalytics.trackEvent("Referral_link_clicked", analyticsData)

                val CAPPropsBundle = Bundle()
                CAPPropsBundle.putString("app_version", "2.7.2")
                CAPPropsBundle.putString("Explore_Page", "Copy Link - Refer and Earn")
                AnalyticsHelper.appAnalytics.logEvent("Explore_Page", CAPPropsBundle)

                val clipboard = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The first argument is only the clip's label; the copied content is the field's
                // current text.
                val clip = ClipData.newPlainText("text whatever you want", fragment.mBinding.referUrlText.text.toString())
                clipboard.setPrimaryClip(clip)
                // A short toast confirms the copy, because setPrimaryClip gives no visible
                // feedback of its own.
                Toast.makeText(fragment.context, fragment.getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }
            else -> {
                // This branch handles every clickType other than 0, 1 and 2, including negative
                // values.
                if (fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                    val analyticsData = AnalyticsEvent()
                    analyticsData.put("OS version", Build.VERSION.SDK_INT)
                    analyticsData.put("app_version", "2.7.2")
                    analyticsData.put("share_medium", "twitter")
                    analyticsData.put("type", "share")
                    analyticsData.put("source", "Explore page")
                    Analytics.appAnalytics.trackEvent("Referral_link_clicked", analyticsData)
                    ShareHelper.shareToTwitter(fragment.requireActivity(), ShareHelper.buildShareMessage(fragment.requireActivity(), fragment.mBinding.referUrlText.text.toString()), "")
                }
            }
        }
    }

}
