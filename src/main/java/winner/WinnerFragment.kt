/*
 * Inflates a winner screen and binds three required child views by hand. A missing view raises a
 * NullPointerException that names its resource. In onViewCreated, the first section's image is
 * loaded into two image views and a click handler is attached to a button.
 */
package winner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.quameno.R
import com.quameno.business.domain.model.HomePageMappedData
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import app.base.ViewClickHandler
import androidx.viewbinding.ViewBindings
import app.common.MediaHelper
import app.binding.OptionsBinding

class WinnerFragment : Fragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Set only in onCreateView once all three views are found. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: OptionsBinding

    /**
     * Must be set before onViewCreated. If it is null or has no section items, no image or click
     * handler is applied.
     */
    var mHomePageData: HomePageMappedData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_winner, container, false)
        // Id reported when one of the bound views is missing
        var missingId = R.id.createAccountBtn
        // missingId moves forward before each lookup, so the error names the first absent view.
        // For example, if winnerBgIv is missing, the message gives winnerBgIv's resource name.
        val createAccountBtn = ViewBindings.findChildViewById<View>(view, R.id.createAccountBtn) as Button?
        if (createAccountBtn != null) {
            missingId = R.id.winnerBgIv
            val winnerBgIv = ViewBindings.findChildViewById<View>(view, R.id.winnerBgIv) as ImageView?
            if (winnerBgIv != null) {
                missingId = R.id.winnerIv
                val winnerIv = ViewBindings.findChildViewById<View>(view, R.id.winnerIv) as ImageView?
                if (winnerIv != null) {
                    mBinding = OptionsBinding(view as ConstraintLayout, createAccountBtn, winnerBgIv, winnerIv)
                    return mBinding.rootLayout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val homePageData = mHomePageData
        if (homePageData != null && homePageData.sectionItem.isNotEmpty()) {

            // Only item 0 is shown; the isNotEmpty check keeps this index in range.
            val data: SectionListNetworkEntity = homePageData.sectionItem[DEFAULT_POSITION]

            // Prefers the mobile URL. A null or empty one falls back to url, and if both are
            // absent an empty string goes to the loaders.
            val url: String = if (data.mobileUrl?.url.isNullOrEmpty()) {

                data.url?.url ?: ""

            } else {
                data.mobileUrl?.url ?: ""
            }

            MediaHelper.loadThumbnail(requireContext(), url, mBinding.secondaryIcon as ImageView)

            MediaHelper.loadImageQuietly(
                context,
                url,
                mBinding.footer as ImageView
            )

            (mBinding.primaryIcon as Button).setOnClickListener(
                ViewClickHandler(
                    this
                )
            )
        }

    }


}
