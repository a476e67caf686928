/*
 * Binds a media row: it loads the section image, wires the share, download and play buttons, and
 * keeps the play icon in step with shared LiveData. The LiveData holds the playing position, and a
 * `PlayerStateObserver` created per bind switches the icon when that value matches this row's
 * position. The holder tracks the one observer it registered, so a recycled row never keeps an
 * observer from an earlier position.
 */
package app.sections

import android.media.MediaPlayer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import adapter.WidgetSectionAdapter
import app.binding.ActionButtonsBinding
import app.common.MediaHelper
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity

class MediaSectionHolder(binding: ActionButtonsBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
    /**
     * `binding` and `contentBinding` refer to the same object; `PlayerStateObserver` uses
     * `binding`.
     */
    val binding: ActionButtonsBinding = binding
    val contentBinding: ActionButtonsBinding = binding
    /**
     * Remembered only so the next `bind` can remove the observer it added to this LiveData.
     */
    private var observedLiveData: MutableLiveData<Int>? = null
    private var stateObserver: PlayerStateObserver? = null

    fun bind(sectionListNetworkEntity: SectionListNetworkEntity, mediaPlayer: MediaPlayer?, position: Int, mutableManifestoPla: MutableLiveData<Int>, lifecycleOwner: LifecycleOwner?, downloadListener: WidgetSectionAdapter.DownloadListener?) {
        MediaHelper.loadImage(contentBinding.imageIv.context, sectionListNetworkEntity.image?.url, contentBinding.imageIv)

        // One listener class serves both buttons, told apart by the last argument: 0 for share and
        // 1 for download.
        binding.shareBtn.setOnClickListener(DownloadClickListener(sectionListNetworkEntity, downloadListener, 0))
        binding.downloadBtn.setOnClickListener(DownloadClickListener(sectionListNetworkEntity, downloadListener, 1))
        // The play listener receives the same LiveData and position that the observer below
        // compares.
        contentBinding.playIv.setOnClickListener(AudioPlayClickListener(mutableManifestoPla, position, mediaPlayer, sectionListNetworkEntity, this))

        // Each bind replaces the observer registered by the previous bind. With a null owner, the play icon
        // never follows the LiveData.
        stateObserver?.let { observedLiveData?.removeObserver(it) }
        stateObserver = null
        observedLiveData = null
        // `observe` ties the observer to the owner's lifecycle, so it is also dropped when that
        // owner is destroyed.
        lifecycleOwner?.let { owner ->
            val observer = PlayerStateObserver(position, this, sectionListNetworkEntity)
            mutableManifestoPla.observe(owner, observer)
            observedLiveData = mutableManifestoPla
            stateObserver = observer
        }
    }

}
