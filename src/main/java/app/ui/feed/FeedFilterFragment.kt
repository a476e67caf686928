package app.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.FragmentProfileBinding
import com.google.android.material.tabs.TabLayout
import com.quameno.R
import com.quameno.business.domain.model.BucketList
import com.quameno.framework.datasource.network.model.FeedQueryModel
import androidx.viewbinding.ViewBindings

/**
 * Fragment for chip view with switch buttons.
 */
class FeedFilterFragment : Fragment(
    R.layout.fragment_chip
) {
    /**
     * The {@link OnQueryChangedListener} that is called when the query changes.
     */
    @JvmField
    var listener: OnQueryChangedListener? = null
    
    /**
     * The {@link ArrayList} of {@link BucketList}s.
     */
    @JvmField
    var buckets: ArrayList<BucketList>? = null
    
    /**
     * The {@link Boolean} indicating whether to show videos.
     */
    @JvmField
    var showVideos: Boolean = false
    
    /**
     * The {@link FragmentProfileBinding} for this {@link Fragment}.
     */
    lateinit var binding: FragmentProfileBinding
    
    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val view: View = layoutInflater.inflate(
            R.layout.fragment_chip,
            container,
            false
        )
        
        //Looking up the required views, remembering the ID of the one being looked up
        var missingId: Int = R.id.chipLayout
        // missingId is updated before each lookup, so a failed lookup leaves it naming the first
        // view that was not found.
        val chipLayout = ViewBindings.findChildViewById(view, R.id.chipLayout) as RelativeLayout?
        if (chipLayout != null) {
            missingId = R.id.languageSwitchButton
            val languageSwitchButton = ViewBindings.findChildViewById(view, R.id.languageSwitchButton) as Switch?
            if (languageSwitchButton != null) {
                missingId = R.id.onlyLanguageText
                val onlyLanguageText = ViewBindings.findChildViewById(view, R.id.onlyLanguageText) as TextView?
                if (onlyLanguageText != null) {
                    missingId = R.id.onlyVideoText
                    val onlyVideoText = ViewBindings.findChildViewById(view, R.id.onlyVideoText) as TextView?
                    if (onlyVideoText != null) {
                        missingId = R.id.showingAllPostText
                        val showingAllPostText = ViewBindings.findChildViewById(view, R.id.showingAllPostText) as TextView?
                        if (showingAllPostText != null) {
                            missingId = R.id.tabLayout
                            val tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?
                            if (tabLayout != null) {
                                missingId = R.id.videoSwitchButton
                                val videoSwitchButton = ViewBindings.findChildViewById(view, R.id.videoSwitchButton) as Switch?
                                if (videoSwitchButton != null) {
                                    // The binding is assigned only after all seven views are
                                    // found. The root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    binding = FragmentProfileBinding(
                                        view as ConstraintLayout,
                                        chipLayout,
                                        languageSwitchButton,
                                        onlyLanguageText,
                                        onlyVideoText,
                                        showingAllPostText,
                                        tabLayout,
                                        videoSwitchButton
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Reached only when a lookup returned null. The message names the resource of the missing
        // view, so a layout mismatch shows which ID is absent.
        val resourceName: String = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    /**
     * {@inheritDoc}
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        
        //Adding titles to the tabs
        if (buckets != null) {
            //Iterating through the buckets
            for (count in 0 until buckets!!.size) {
                // Tabs are added in bucket order, so a tab's position is also the index of its
                // bucket in buckets.
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab()
                        .setText(buckets!![count].display_name),
                    binding.tabLayout.tabCount == 0
                )
            }
        }
        
        //Iterating through each tab
        for (
            count in 0 until binding.tabLayout
                .tabCount
        ) {
            //Getting the view holding the tabs
            val layout: ViewGroup = binding.tabLayout.getChildAt(0) as ViewGroup
            
            //Getting the view of the tab
            val tab: View = layout.getChildAt(count)
            
            //Getting the margins of the tab
            val layoutParams: ViewGroup.MarginLayoutParams =
                tab.layoutParams as ViewGroup.MarginLayoutParams
            
            //Setting the margins of the tab
            layoutParams.setMargins(
                20,
                16,
                20,
                16
            )
            
            //Requesting the changes in configurations
            tab.requestLayout()
        }
        
        //Defining call back when video switch button state is changed
        binding.videoSwitchButton
            .setOnCheckedChangeListener {
                // With buckets set, the selected tab's bucket name is sent; otherwise an empty
                // name is sent. The mode is always DEFAULT_FILTER_MODE here, and the language
                // switch is not read.
                _, isChecked: Boolean ->
                
                val query: FeedQueryModel =
                    if (
                        buckets == null ||
                            buckets!!.getOrNull(
                                binding.tabLayout!!.selectedTabPosition
                            ) == null
                    ) {
                        //Getting the feed query for all
                        FeedQueryModel(
                            "",
                            isChecked,
                            DEFAULT_FILTER_MODE
                        )
                    } else {
                        //Getting the feed query for the selected bucket
                        FeedQueryModel(
                            buckets!![
                                binding.tabLayout!!.selectedTabPosition
                            ]!!.display_name,
                            isChecked,
                            DEFAULT_FILTER_MODE
                        )
                    }
            
                // With no listener set, the change is dropped and nothing is queued.
                listener?.onQueryChanged(
                    query
                )
            }
        
        //Defining call back when language switch button state is changed
        binding.languageSwitchButton.setOnCheckedChangeListener {
            // Checked gives mode 1 and unchecked gives DEFAULT_FILTER_MODE. The bucket name is
            // sent empty, and the video flag comes from the video switch's current state.
            _, isChecked: Boolean ->
            
            val query = FeedQueryModel(
                "",
                binding.videoSwitchButton.isChecked,
                if (!isChecked) DEFAULT_FILTER_MODE else 1
            )
            
            listener?.onQueryChanged(
                query
            )
        }
        
        //Registering the tab listener once
        val tabLayout: TabLayout = binding.tabLayout
        // FeedTabListener reads buckets, binding, showVideos and listener from this fragment each
        // time a tab is selected, so they must be set before the first selection.
        val tabListener = FeedTabListener(this)
        // Added only when not registered yet.
        tabLayout.addOnTabSelectedListener(tabListener)
    }
    
    /**
     * Listener which is called when the query changes.
     */
    interface OnQueryChangedListener {
        /**
         * Called when the query changes.
         *
         * @param feedQuery the updated {@link FeedQueryModel}
         */
        fun onQueryChanged(
            feedQuery: FeedQueryModel
        )
    }
    
    /**
     * Mode 0 is sent by the video switch and by the language switch when unchecked.
     */
    companion object {
        /**
         * The default filter mode.
         */
        const val DEFAULT_FILTER_MODE = 0
    }
}
