/*
 * Handles a tap on one of the refer-and-earn share options, where the position fixed at
 * construction picks the target: 0 WhatsApp, 1 Facebook, 2 Telegram, 3 a general share, and any
 * other value copies to the clipboard. Every branch builds its text with
 * ShareHelper.buildShareMessage from the fragment's `divider` binding view, cast to EditText. The
 * text is read at click time, so edits made before the tap are included.
 */
package app.certificate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import app.common.AnalyticsHelper
import app.common.ShareHelper

import com.quameno.R

/**
 * One instance per option view. The position must match the order the fragment assigns, or taps go
 * to the wrong target.
 */
class ReferClickListener (private val fragment: EarnFragment, private val position: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when (position){
            0 -> {
                ShareHelper.shareToWhatsApp(fragment.requireActivity(), ShareHelper.buildShareMessage(fragment.requireActivity(),(fragment.mBinding.divider as EditText).text.toString()), "")
            }
            1 -> {
                ShareHelper.shareOnFacebook(fragment.requireActivity(), ShareHelper.buildShareMessage(fragment.requireActivity(),(fragment.mBinding.divider as EditText).text.toString()), "")
            }
            2 -> {
                val activity = fragment.requireActivity()
                val message = ShareHelper.buildShareMessage(fragment.requireActivity(),(fragment.mBinding.divider as EditText).text.toString())
                ShareHelper.shareOnTelegram(activity, message, "")
            }
            3 -> {
                ShareHelper.shareToAll(fragment.requireActivity(), ShareHelper.buildShareMessage(fragment.requireActivity(),(fragment.mBinding.divider as EditText).text.toString()), "")
            }
            else -> {
                // The copy branch logs an analytics event before copying. The event carries a
                // fixed version string and a page label.
                val bundle = Bundle()
                bundle.putString("app_version", "2.7.2")
                bundle.putString("Explore_Page", "Copy Link - Refer and Earn")
                AnalyticsHelper.appAnalytics.logEvent("Explore_Page", bundle)
                val clipboard = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The copied text is the same message the share branches send. The first argument
                // is only the clip's label.
                val clip = ClipData.newPlainText("text whatever you want", ShareHelper.buildShareMessage(fragment.requireActivity(),(fragment.mBinding.divider as EditText).text.toString()))
                clipboard.setPrimaryClip(clip)
                // The toast confirms the copy using the fragment's copied string resource.
                Toast.makeText(fragment.context, fragment.getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
