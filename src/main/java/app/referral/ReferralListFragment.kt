/*
 * Lists referral tiers in a RecyclerView whose data comes from ReferralViewModel. The adapter
 * starts empty. Every onResume dispatches GetReferData, and the results come back through
 * referModelState to a StateObserver built on this fragment. setContentVisible ends the shimmer
 * placeholder and switches between the main content and an alternate layout. The view must be
 * created before setContentVisible is called, because it reads mBinding.
 */
package app.referral

import analytics.AnalyticsEvent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PairLayoutBinding
import app.binding.PrivacyViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import app.base.StateObserver
import app.binding.ToolbarScreenBinding
import app.common.Analytics
import adapter.ReferTierAdapter
import com.quameno.R
import com.quameno.framework.datasource.network.model.ReferralStateEvent
import com.quameno.framework.presentation.ui.referral.ReferralViewModel

class ReferralListFragment : HiltLazyFragment() {

    lateinit var mBinding: ToolbarScreenBinding
    lateinit var adapter: ReferTierAdapter
    private val viewModel: ReferralViewModel by viewModels()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ToolbarScreenBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_refer_list, container, false
            )
        )
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The request runs on every resume, not only on first creation, so the list reloads
        // whenever the screen comes back to the foreground.
        viewModel.dispatchStateEvent(ReferralStateEvent.GetReferData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mBinding.listView as RecyclerView).adapter = ReferTierAdapter(requireActivity(), arrayListOf(), ReferralCodeFragment.DEFAULT_POSITION).also {
            adapter = it
        }
        (mBinding.listView as RecyclerView).layoutManager = LinearLayoutManager(requireActivity())
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so updates
        // never reach a stale binding.
        viewModel.referModelState.observe(viewLifecycleOwner, StateObserver(this))

        // The recommendation-click event fires each time the view is created, with the SDK level
        // and a fixed version string.
        val analyticsData = AnalyticsEvent()
        analyticsData.put("OS version", Build.VERSION.SDK_INT)
        analyticsData.put("app_version", "2.7.2")
        Analytics.appAnalytics.trackEvent("referral_recommendation_click", analyticsData)
    }

    /**
     * For true, the main content is shown and the alternate layout hidden; for false, the reverse.
     * The shimmer is stopped and hidden in both cases.
     */
    fun setContentVisible(contentVisible: Boolean) {
        ((mBinding.actionButton as PrivacyViewBinding).secondaryView as ShimmerFrameLayout).stopShimmer()
        ((mBinding.actionButton as PrivacyViewBinding).secondaryView as ShimmerFrameLayout).visibility = View.GONE
        (mBinding.bottomLayout as View).visibility = if (contentVisible) View.VISIBLE else View.GONE
        (mBinding.pairLayout as PairLayoutBinding).secondLayout.visibility = if (contentVisible) View.GONE else View.VISIBLE
    }
}
