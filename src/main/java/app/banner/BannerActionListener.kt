package app.banner

import com.quameno.business.domain.model.ShareModel

/**
 * Banner callbacks; only action is guaranteed non-null, the other values may be null.
 */
interface BannerActionListener {
    fun onBannerAction(action: String, actionType: String?)
    fun onShareRequested(model: ShareModel?, entityId: String?)

    /** The share rows' call: a share or download of the item with this id, from this source. */
    fun onShare(action: String, actionType: String?) = onBannerAction(action, actionType)

    /** The ringtone rows' call, with the whole item. */
    fun onShare(model: ShareModel?, entityId: String?) = onShareRequested(model, entityId)
}
