/*
 * Displays the terms and conditions resource as HTML, reusing the same PrivacyViewBinding layout
 * as the privacy screen. Unlike that screen, the text is filled in during onCreateView right after
 * inflation, and each view creation also writes a page id into the shared
 * ActivityTrackRepository.pageId. viewCache3 is cleared by clearViews and in onDestroyView.
 */
package com.quameno.framework.presentation.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quameno.R
import app.base.BaseFragment
import app.binding.PrivacyViewBinding
import app.interactors.ActivityTrackRepository

class TermsFragment : BaseFragment() {


    val viewCache3: MutableMap<Int, View> = mutableMapOf()
    override fun clearViews() {
        viewCache3.clear()
    }

    lateinit var mBinding : PrivacyViewBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PrivacyViewBinding.inflate(layoutInflater,container,false)

        // The cast expects secondaryView to be a TextView; its text can be set here because the
        // binding was inflated on the line above.
        val tv = mBinding.secondaryView as TextView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.text = Html.fromHtml(
                requireContext().resources.getString(R.string.terms_and_condition_file),
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            tv.text = Html.fromHtml(
                requireContext().resources.getString(R.string.terms_and_condition_file)
            )
        }

        // Runs on every onCreateView, so each time this view is rebuilt, pageId is set to 8 again.
        ActivityTrackRepository.pageId.value = 8



        return mBinding.rootView as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache3.clear()
    }

}
