package com.quameno.framework.presentation.ui.vip

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import analytics.UserPreferences
import app.base.BaseActivity
import app.certificate.MyRewardObserver
import app.common.MediaHelper
import app.common.ShareHelper
import app.sections.ShareViewHolder
import com.quameno.R
import com.quameno.business.domain.model.CertificateItem
import com.quameno.databinding.ActivityMyRewardBinding
import com.quameno.framework.datasource.network.model.VipStateEvent
import com.quameno.framework.presentation.ui.banner.ShareViewModel

/**
 * All of the user's certificates in a two-column grid ("see all" of the rewards tab); each one can
 * be shared or downloaded.
 */
class MyRewardActivity : BaseActivity(), ShareViewHolder.ShareListener {

    lateinit var mBinding: ActivityMyRewardBinding
    val vipViewModel: VipViewModel by viewModels()
    val shareViewModel: ShareViewModel by viewModels()

    // Shared with the grid's adapter; MyRewardObserver refills it on each load.
    val items = arrayListOf<CertificateItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMyRewardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupToolbar(true)
        setToolbarTitle(getString(R.string.my_rewards_title))

        vipViewModel.rewardsData.observe(this, MyRewardObserver(this, 0))
        shareViewModel.primaryState.observe(this, MyRewardObserver(this, 1))
        shareViewModel.secondaryState.observe(this, MyRewardObserver(this, 2))

        vipViewModel.dispatchStateEvent(VipStateEvent.GetYourRewardsDataPostLogin)
    }

    /**
     * Ends the shimmer; true shows the grid, false the "no reward" text.
     */
    fun updateVisibility(flag: Boolean) {
        mBinding.shimmerLayout.shimmerContainer.stopShimmer()
        mBinding.shimmerLayout.shimmerContainer.visibility = View.GONE
        mBinding.rewardRv.visibility = if (flag) View.VISIBLE else View.GONE
        mBinding.noRewardFoundTv.visibility = if (flag) View.GONE else View.VISIBLE
    }

    override fun onShare(label: String, url: String) {
        // Same as the rewards tab: the download button saves the image, the others share it.
        if (!UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean()) return
        if (label == "android-app-download") {
            shareViewModel.updateCreative(url)
            MediaHelper.downloadImage(this, "certificate", shareViewModel.downloadUrl, false)
        } else {
            ShareHelper.share(this, label, "https://app.example/certificate/", url)
        }
    }
}
