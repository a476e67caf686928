/*
 * Shows a list of FAQ entries for the file named in jsonFileName. onCreateView inflates the
 * layout, looks up two required child views and builds mBinding, or throws if either is absent.
 * onViewCreated may reveal the secondary view, binds an empty list, then looks for cached JSON in
 * preferences under a key picked by the file name. If no cache is found it falls back to
 * ShareHelper.readFaq, and it rebinds the list with the result. mBinding must be set by
 * onCreateView before onViewCreated or setupFaqList touch it, and both string fields are only read
 * in onViewCreated.
 */
package app.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.FaqQuizAdapter
import analytics.UserPreferences
import app.base.BaseFragment
import app.binding.TabbedContentBinding
import app.common.ShareHelper
import com.quameno.R
import com.quameno.framework.datasource.network.model.FaqData
import com.quameno.framework.datasource.network.model.FaqEntity
import com.google.gson.GsonBuilder
import androidx.viewbinding.ViewBindings

class FaqFragment : BaseFragment() {

    // Store faqAdapter as a property
    lateinit var faqAdapter: FaqQuizAdapter
    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: TabbedContentBinding
    /**
     * Null or empty skips all loading, so the list stays empty; only four names have a preference
     * cache key.
     */
    @JvmField
    var jsonFileName: String? = ""
    /**
     * Only the exact value "bottom_sheet" changes anything, by making the secondary view visible.
     */
    @JvmField
    var sourceScreen: String? = ""

    // Setup RecyclerView and Adapter
    fun setupFaqList(faqDataList: ArrayList<FaqData>) {
        // Each call builds a fresh adapter over the given list, so the second call in
        // onViewCreated replaces the empty one rather than adding rows to it.
        faqAdapter = FaqQuizAdapter(faqDataList)
        val layoutManager = LinearLayoutManager(activity)
        val recyclerView = mBinding.contentView as RecyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = faqAdapter
        faqAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = layoutInflater.inflate(R.layout.layout_faq, container, false)
        // Tracks which required view is missing for the error message
        var missingId = R.id.faqRv
        val faqRv = ViewBindings.findChildViewById(root, R.id.faqRv) as RecyclerView?
        if (faqRv != null) {
            // missingId moves forward before each lookup, so the exception names the first view
            // not found; e.g. faqRv present but topLineRl absent gives a message naming topLineRl.
            missingId = R.id.topLineRl
            val topLineRl = ViewBindings.findChildViewById(root, R.id.topLineRl) as RelativeLayout?
            if (topLineRl != null) {
                // The cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                mBinding = TabbedContentBinding(root as ConstraintLayout, faqRv, topLineRl)
                return mBinding.root
            }
        }
        // Reached only when one of the two lookups returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Putting the constant first lets a null sourceScreen compare false instead of throwing.
        if ("bottom_sheet" == sourceScreen) {
            (mBinding.secondaryView as RelativeLayout).visibility = View.VISIBLE
        }

        // Binding an empty list first gives the RecyclerView an adapter even when no FAQ data
        // turns up.
        val faqDataList = arrayListOf<FaqData>()
        setupFaqList(faqDataList)
        // Set through also() inside a branch when a cached entry parses; stays null for any other
        // file name.
        var cachedFaq: FaqEntity? = null
        // Use a more specific key for FAQ data based on the file being loaded
        if (!jsonFileName.isNullOrEmpty()) {
            // Get cached data from the shared preferences
            when (jsonFileName) {
                "vip_level_vip.json" -> {
                    // The !! throws if UserPreferences.preferences is not yet set; Gson returns
                    // null for a null string, so a missing value yields null.
                    val faqJson: FaqEntity? = if (UserPreferences.preferences!!.contains("PREF_FAQ_VIP")) {
                        val faqString = UserPreferences.preferences?.getString("PREF_FAQ_VIP", null)
                        (GsonBuilder().create().fromJson(faqString, FaqEntity::class.java) as FaqEntity?).also { cachedFaq = it }
                    } else {
                        null
                    }
                    // If the object doesn't exist in cache, load it from the asset file
                    if (faqJson == null) {
                        ShareHelper.readFaq(jsonFileName, mContext)
                    }
                }
                "vip_level_superstar.json" -> {
                    // Same lookup as the VIP branch, under the PREF_FAQ_SUPERSTAR key.
                    val faqJson: FaqEntity? = if (UserPreferences.preferences!!.contains("PREF_FAQ_SUPERSTAR")) {
                        val faqString = UserPreferences.preferences?.getString("PREF_FAQ_SUPERSTAR", null)
                        (GsonBuilder().create().fromJson(faqString, FaqEntity::class.java) as FaqEntity?).also { cachedFaq = it }
                    } else {
                        null
                    }
                    if (faqJson == null) {
                        ShareHelper.readFaq(jsonFileName, mContext)
                    }
                }
                "vip_level_icon.json" -> {
                    // Same lookup, under the PREF_FAQ_ICON key.
                    val faqJson: FaqEntity? = if (UserPreferences.preferences!!.contains("PREF_FAQ_ICON")) {
                        val faqString = UserPreferences.preferences?.getString("PREF_FAQ_ICON", null)
                        (GsonBuilder().create().fromJson(faqString, FaqEntity::class.java) as FaqEntity?).also { cachedFaq = it }
                    } else {
                        null
                    }
                    if (faqJson == null) {
                        ShareHelper.readFaq(jsonFileName, mContext)
                    }
                }
                "reward_json.json" -> {
                    // Same lookup, under the PREF_FAQ_REWARD key.
                    val faqJson: FaqEntity? = if (UserPreferences.preferences!!.contains("PREF_FAQ_REWARD")) {
                        val faqString = UserPreferences.preferences?.getString("PREF_FAQ_REWARD", null)
                        (GsonBuilder().create().fromJson(faqString, FaqEntity::class.java) as FaqEntity?).also { cachedFaq = it }
                    } else {
                        null
                    }
                    if (faqJson == null) {
                        ShareHelper.readFaq(jsonFileName, mContext)
                    }
                }
                else -> {
                }
            }
        }

        if (!jsonFileName.isNullOrEmpty()) {
            // A cached entry wins; otherwise the file is read through ShareHelper. E.g.
            // "other.json" never checks preferences, so cachedFaq is null and readFaq supplies the
            // data.
            val faqData: FaqEntity? = cachedFaq ?: ShareHelper.readFaq(jsonFileName, mContext)
            // Binds only when the cache or asset gave a list and the fragment still has a context and is
            // attached. Otherwise the empty list stays.
            if (faqData?.faqList != null && mContext != null && !isDetached) {
                setupFaqList(faqData.faqList)
            }
        }
    }
}
