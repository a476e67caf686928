/*
 * Shows a scrolling widget of reward certificates and handles sharing or downloading them.
 * onCreateView inflates the layout and builds mBinding from five looked-up views, failing on the
 * first one that is absent. onViewCreated then attaches three CertificatesObserver instances
 * (modes 0, 1 and 2) to the VIP and share view models and requests rewards data. Those observers
 * fill items, viewManager and adapter and call updateVisibility, so they rely on mBinding already
 * being set. onShare is called back from share view holders and either downloads a certificate
 * image, opens a share, or asks the user to log in first.
 */
package app.certificate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.quameno.R
import com.quameno.business.domain.model.CertificateItem
import com.quameno.framework.datasource.network.model.VipStateEvent
import com.quameno.framework.presentation.ui.banner.ShareViewModel
import com.quameno.framework.presentation.ui.vip.VipViewModel
import adapter.CertificateAdapter
import analytics.UserPreferences
import app.auth.AuthFragment
import app.base.BaseFragment
import app.base.ViewClickHandler
import app.binding.ListItemBinding
import app.common.MediaHelper
import app.common.ShareHelper
import app.sections.ShareViewHolder

class CertificatesFragment : BaseFragment(), ShareViewHolder.ShareListener {

    /**
     * Assigned in onCreateView before any observer or click handler reads it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ListItemBinding
    var adapter: CertificateAdapter? = null
    /**
     * The same list instance is handed to CertificateAdapter by the observer, which clears and
     * refills it on each non-empty rewards result.
     */
    val items by lazy {
        arrayListOf<CertificateItem>()
    }
    /**
     * Only assigned by CertificatesObserver when a non-empty rewards list arrives, and a fresh
     * horizontal manager is created each time.
     */
    lateinit var viewManager: RecyclerView.LayoutManager
    val shareViewModel: ShareViewModel by viewModels()
    private val vipViewModel: VipViewModel by viewModels()
    /**
     * Notified when the rewards request finishes, on both success and error, but not while it is
     * loading.
     */
    var loadedListener: OnLoadedListener? = null
    /**
     * Passed unchanged to each CertificateAdapter the observer builds.
     */
    var sourceTag: String = ""

    interface OnLoadedListener {
        fun onEarnComplete()
    }

    companion object{
        @JvmStatic
        val DEFAULT_VALUE: Int = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = layoutInflater.inflate(R.layout.fragment_certificates,
            container,
            false
        )
        // Holds the ID being looked up at each step, so the exception below names the first view
        // that was not found.
        var missingId = R.id.certificateRv
        val certificateRv: RecyclerView? = root.findViewById(R.id.certificateRv)
        if (certificateRv != null) {
            // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
            val layout = root as ConstraintLayout
            missingId = R.id.noCertificateFoundTv
            val noCertificateFoundTv: TextView? = root.findViewById(R.id.noCertificateFoundTv)
            if (noCertificateFoundTv != null) {
                missingId = R.id.seeAllBtn
                val seeAllBtn: TextView? = root.findViewById(R.id.seeAllBtn)
                if (seeAllBtn != null) {
                    missingId = R.id.widgetIcon
                    val widgetIcon: ImageView? = root.findViewById(R.id.widgetIcon)
                    if (widgetIcon != null) {
                        missingId = R.id.widgetTitle
                        val widgetTitle: TextView? = root.findViewById(R.id.widgetTitle)
                        if (widgetTitle != null) {
                            // Built only when all five lookups succeed; the root layout is passed
                            // in two argument slots.
                            mBinding = ListItemBinding(layout, certificateRv, layout,
                                noCertificateFoundTv, seeAllBtn, widgetIcon, widgetTitle)
                            return mBinding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a layout without widgetIcon ends
        // here with missingId equal to R.id.widgetIcon.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The second argument picks the stream each observer handles: 0 for the rewards list, 1
        // for the share creative and 2 for the download result. Binding to viewLifecycleOwner
        // stops delivery once the view is destroyed.
        vipViewModel.rewardsData.observe(viewLifecycleOwner, CertificatesObserver(this, 0))

        shareViewModel.primaryState.observe(viewLifecycleOwner, CertificatesObserver(this, 1))
        shareViewModel.secondaryState.observe(viewLifecycleOwner, CertificatesObserver(this, 2))

        (mBinding.valueView as View).setOnClickListener(
            ViewClickHandler(this))

        // Issued after the observers are attached, so the loading, success or error states this
        // request produces are handled from the start.
        vipViewModel.dispatchStateEvent(VipStateEvent.GetYourRewardsDataPostLogin)
    }

    /**
     * A true flag shows the list and valueView and hides labelView, and false does the reverse;
     * captionView is shown in both cases.
     */
    fun updateVisibility(flag: Boolean) {
        (mBinding.listView as View).visibility = if (flag) View.VISIBLE else View.GONE
        (mBinding.captionView as View).visibility = View.VISIBLE
        (mBinding.valueView as View).visibility = if (flag) View.VISIBLE else View.GONE
        (mBinding.labelView as View).visibility = if (flag) View.GONE else View.VISIBLE
    }

    override fun onShare(type: String, certificate: String) {
        // Any share or download needs a logged-in user; otherwise the login dialog is shown
        // instead.
        if (UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean()) {
            if (type == "android-app-download") {
                // The creative is stored on the view model before downloadUrl is read from it.
                shareViewModel.updateCreative(certificate)

                var url: String? = shareViewModel.downloadUrl

                // A null or empty URL falls back to a fixed download endpoint.
                if (url.isNullOrEmpty()) {
                    url = "https://app.example/api/v1/image/download?s3_url="
                }

                MediaHelper.downloadImage(requireActivity(),
                    "certificate", url, false)
            } else ShareHelper.share(requireActivity(),
                type,
                "https://app.example/certificate/",
                certificate
            )
        } else {
            // When the user is not logged in, the auth dialog is shown through
            // childFragmentManager with an empty tag.
            val authFragment = AuthFragment()
            authFragment.show(childFragmentManager, "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
