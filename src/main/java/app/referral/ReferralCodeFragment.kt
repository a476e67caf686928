/*
 * Shows a referral code in a read-only, selectable field and styles part of the invitation text.
 * It also wires the copy and share buttons. referralCode must be set before onViewCreated runs,
 * because the code is copied into the view only there. onCreateView binds mBinding before any
 * click, so ShareClickListener can later read referUrlText from it.
 */
package app.referral

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentProfileBinding
import app.common.StyledTypefaceSpan
import app.interactors.ActivityTrackRepository
import app.onboarding.ClickActionListener
import com.quameno.R

class ReferralCodeFragment : Fragment() {
    lateinit var mBinding: FragmentProfileBinding
    var referralCode: String? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentProfileBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_referral_code, container, false
            )
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context = view.context
        mBinding.referUrlText.setText(referralCode)
        // TYPE_NULL stops the soft keyboard from opening, while setTextIsSelectable still lets the
        // user select and copy the code.
        mBinding.referUrlText.inputType = InputType.TYPE_NULL
        mBinding.referUrlText.setTextIsSelectable(true)
        var referText: CharSequence = getString(R.string.refer_text)
        try {
            val robotoTypeface = Typeface.createFromAsset(context.assets, "montserrat_regular.ttf")
            val span = SpannableString(referText)
            // The custom font covers the text from the first "(" to the end: in "Invite friends
            // (earn rewards)", only "(earn rewards)" is restyled. If there is no "(" or the font
            // fails to load, the empty catch keeps the plain string.
            span.setSpan(
                StyledTypefaceSpan("", robotoTypeface),
                referText.indexOf("("),
                referText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            referText = span
        } catch (t: Exception) {
        }
        mBinding.referText.text = referText
        mBinding.referUrlText.setOnKeyListener(null)
        // clickType 0 sends this button to the copy-to-clipboard branch of ShareClickListener.
        mBinding.copyLinkText.setOnClickListener(ShareClickListener(this, 0))
        mBinding.shareImage.setOnClickListener(ClickActionListener(this, view))
        ActivityTrackRepository.pageId.value = 7
    }
}
