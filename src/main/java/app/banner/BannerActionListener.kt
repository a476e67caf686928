package app.banner

import com.quameno.business.domain.model.ShareModel

/**
 * Banner callbacks; only action is guaranteed non-null, the other values may be null.
 */
interface BannerActionListener {
    fun onBannerAction(action: String, actionType: String?)
    fun onShareRequested(model: ShareModel?, entityId: String?)
}
