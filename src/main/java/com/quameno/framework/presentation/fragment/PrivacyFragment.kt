/*
 * Displays the privacy text from the privacy_string resource, parsed as HTML, inside the
 * PrivacyViewBinding layout. onCreateView inflates and stores the binding, and onViewCreated,
 * which runs afterward, reads that binding to fill the TextView, so the binding must exist before
 * the text is set. viewCache2 is emptied both by clearViews and when the view is destroyed.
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

class PrivacyFragment : BaseFragment() {

    val viewCache2: MutableMap<Int, View> = mutableMapOf()

    lateinit var mBinding : PrivacyViewBinding

    override fun clearViews() {
        viewCache2.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        mBinding = PrivacyViewBinding.inflate(layoutInflater, container, false)
        return mBinding.rootView as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache2.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tv = mBinding.secondaryView as TextView

        // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices fall back to the one-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.text = Html.fromHtml(
                requireContext().resources.getString(R.string.privacy_string),
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            tv.text = Html.fromHtml(requireContext().resources.getString(R.string.privacy_string))
        }
    }


}
