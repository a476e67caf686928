/*
 * Shows a list of home sections in a RecyclerView. Each view creation gets a fresh MediaPlayer,
 * sets list and title visibility from homeData, and builds a WidgetSectionAdapter with the player,
 * view lifecycle and this fragment as listener. Download progress goes to HomeViewModel as
 * TrackData; share and banner callbacks do nothing.
 */
package ui.manifesto

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.banner.BannerActionListener
import app.binding.RecyclerListBinding
import adapter.WidgetSectionAdapter
import com.quameno.R
import com.quameno.business.domain.model.HomePageMappedData
import com.quameno.business.domain.model.ShareModel
import com.quameno.framework.datasource.network.model.TrackData
import com.quameno.framework.presentation.ui.home.HomeViewModel

class ManifestoFragment : BaseFragment(), BannerActionListener,
    WidgetSectionAdapter.DownloadListener {
    
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerListBinding
    
    /**
     * Read only in onViewCreated, so it must be set before the view is created; later assignments
     * do not reach the adapter.
     */
    var homeData: HomePageMappedData? = null
    private lateinit var adapter: WidgetSectionAdapter
    private var mediaPlayer: MediaPlayer? = null
    
    private val viewCache = mutableMapOf<Int, View>()
    
    /**
     * Default viewModels() scope is this fragment, so the model outlives view recreation.
     */
    private val viewModel by viewModels<HomeViewModel>()
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_manifesto, container, false
        )
        
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so none are held after the view is destroyed.
        viewCache.clear()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again after view recreation, so any previous player is released
        // before being replaced.
        mediaPlayer?.release()
        // The player releases itself once playback completes.
        mediaPlayer= MediaPlayer().also { realPlayer ->
            realPlayer.setOnCompletionListener { mp: MediaPlayer ->
                mp.release()
            }
        }
        // With null homeData the list keeps its layout-default visibility.
        homeData?.let {
            if (it.sectionItem.isNotEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                // The title is shown only for a non-empty string; otherwise it is hidden.
                if (!it.galleryItem.title.isNullOrEmpty()) {
                    binding.titleText.text = it.galleryItem.title
                    binding.titleText.visibility = View.VISIBLE
                } else {
                    binding.titleText.visibility = View.GONE
                }
                binding.titleText.text = it.galleryItem.title
            } else {
                // An empty section list hides the whole list.
                binding.recyclerView.visibility = View.GONE
            }
        }
        // Null homeData yields an empty section list and a null gallery item; the view's lifecycle
        // owner ends at onDestroyView, not at fragment destruction.
        adapter = WidgetSectionAdapter(
            "manifesto",
            homeData?.sectionItem ?: arrayListOf(),
            homeData?.galleryItem,
            this,
            mediaPlayer = mediaPlayer,
            lifecycleOwner =  viewLifecycleOwner,
            downloadListener =  this,
        )
        binding.recyclerView.adapter = adapter
    }
    
    
    override fun onDownloadProgress(progress: Int, downloaded: Int, url: String, contentType: String) {
        // Packs the four values into TrackData in argument order and hands them to the view model.
        viewModel.trackDownload(TrackData(progress, downloaded, url, contentType))
    }
    
    override fun onShareRequested(share: ShareModel?, shareLink: String?) {
        // No-op
    }
    
    override fun onBannerAction(type: String, value: String?) {
    
    }
    companion object {
        const val DEFAULT_INDEX = 0
        
    }
    
}
