/*
 * Shows a horizontal list of greeting sections built from mHomePageData, which must be assigned
 * before the view is created. onCreateView binds the layout's required child views by hand into a
 * FeedBinding and fails fast if any is missing. onViewCreated then sets the title's visibility,
 * puts a placeholder item at the front of the section list and attaches a WidgetSectionAdapter
 * with this fragment as its BannerActionListener. For a banner action, a logged-in user with a
 * network connection starts an image download through MediaHelper, and a logged-out user is shown
 * the AuthFragment dialog.
 */
package app.greeting

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quameno.R
import com.quameno.business.domain.model.HomePageMappedData
import com.quameno.business.domain.model.ShareModel
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.presentation.ui.banner.ShareViewModel
import androidx.viewbinding.ViewBindings
import adapter.WidgetSectionAdapter
import app.common.MediaHelper
import app.auth.AuthFragment
import app.banner.BannerActionListener
import analytics.UserPreferences
import app.binding.FeedBinding
import app.base.BaseFragment

class GreetingFragment : BaseFragment(), BannerActionListener {
    /**
     * Assigned only when all four child views are found, so reading it before onCreateView
     * succeeds throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FeedBinding
    private lateinit var greetingAdapter: WidgetSectionAdapter
    private val viewModel: ShareViewModel by viewModels()
    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * When this is still null at onViewCreated, no adapter is attached and the views keep their
     * layout defaults.
     */
    var mHomePageData: HomePageMappedData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_greeting, container, false)
        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        // Look up every required child view, remembering the id of the one being looked up
        var id = R.id.greetingRv
        val greetingRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.greetingRv)
        if (greetingRv != null) {
            id = R.id.seeAllBtn
            val seeAllBtn = ViewBindings.findChildViewById<TextView>(view, R.id.seeAllBtn)
            if (seeAllBtn != null) {
                id = R.id.widgetIcon
                val widgetIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.widgetIcon)
                if (widgetIcon != null) {
                    id = R.id.widgetTitle
                    val widgetTitle = ViewBindings.findChildViewById<TextView>(view, R.id.widgetTitle)
                    if (widgetTitle != null) {
                        // Every lookup returned non-null here, so the binding holds real views and
                        // its root becomes the fragment's view.
                        mBinding = FeedBinding(layout, layout, greetingRv, seeAllBtn, widgetIcon, widgetTitle)
                        return mBinding.root
                    }
                }
            }
        }
        // id still names the first lookup that returned null, for example R.id.widgetIcon when the
        // list and button were found, so the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mHomePageData?.let {
            // An empty section list hides the RecyclerView and sets up nothing else.
            if (it.sectionItem.isNotEmpty()) {
                mBinding.greetingRv.visibility = View.VISIBLE
                if (!it.galleryItem.title.isNullOrEmpty()) {
                    mBinding.widgetTitle.text = it.galleryItem.title
                    mBinding.widgetTitle.visibility = View.VISIBLE
                    mBinding.widgetIcon.visibility = View.GONE
                } else if (it.galleryItem.title.isNullOrEmpty()) {
                    mBinding.widgetTitle.text = it.galleryItem.title
                    mBinding.widgetTitle.visibility = View.GONE
                    mBinding.widgetIcon.visibility = View.GONE

                } else {
                    mBinding.widgetTitle.visibility = View.GONE
                    mBinding.widgetIcon.visibility = View.GONE
                }

                // The see-all button is hidden in every case.
                mBinding.seeAllBtn.visibility = View.GONE


                if (it.sectionItem.isNotEmpty()) {
                    val dummy = SectionListNetworkEntity()
                    // Checking only the first item keeps a recreated view from inserting a second
                    // placeholder into the same list; the list must be mutable for add.
                    if (!it.sectionItem[0].isDummyData) {
                        dummy.isDummyData = true
                        it.sectionItem.add(0, dummy)
                    }

                }

                // Used only for the starting value of nextEndXPos below.
                val adapterWidth = 200

                viewManager = LinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // The adapter gets the same list instance, now holding the placeholder, plus this
                // fragment as its listener.
                greetingAdapter = WidgetSectionAdapter(
                    "greetings",
                    mHomePageData?.sectionItem ?: ArrayList(),
                    mHomePageData?.galleryItem,
                    this
                )
                greetingAdapter.headerTitle = mHomePageData?.galleryItem?.banner

                val endItem = greetingAdapter.itemCount / 2
                // This size includes the placeholder inserted above.
                val itemCount = mHomePageData?.sectionItem?.size ?: 0
                var nextEndXPos = itemCount * adapterWidth
                var layoutItemWidth = 200


                // Shrink the item width in steps of 10 until the total fits, or fall back to 0
                while (nextEndXPos > endItem) {
                    // Worked example, assuming the adapter reports the 5 list items: endItem is 5
                    // / 2 = 2 and the start is 5 * 200 = 1000. The width then drops to 190, 180
                    // and so on, and only at width 0 is the total (0) no longer above 2, so the
                    // loop ends with position 0.
                    layoutItemWidth -= 10
                    if(layoutItemWidth < 0){
                        nextEndXPos = 0
                        break

                    }
                    nextEndXPos = itemCount * layoutItemWidth
                }

                // nextEndXPos is passed as an adapter position, not as a pixel offset.
                viewManager.scrollToPosition(nextEndXPos)

               mBinding. greetingRv.setHasFixedSize(true)
                mBinding. greetingRv.layoutManager = viewManager
                mBinding. greetingRv.adapter = greetingAdapter


            } else {
                mBinding.greetingRv.visibility = View.GONE
            }


        }


    }


    /**
     * Share requests from the adapter are ignored.
     */
    override fun onShareRequested(model: ShareModel?, shareText: String?) {
    }

    override fun onBannerAction(argument1: String, suffix: String?) {
        var shareModel: SectionListNetworkEntity? = null
        // A logged-out user gets the AuthFragment dialog on the child fragment manager, and
        // nothing is downloaded.
        if (UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean()) {
            val activity: Activity? = requireActivity()
            val isConnected = if (activity != null) {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // The user counts as connected only if there is an active network that reports
                // isConnected; otherwise a toast is shown and the method returns before any
                // download.
                activeNetworkInfo != null && activeNetworkInfo.isConnected
            } else {
                false
            }
            if (!isConnected) {
                activity?.let { context ->
                    Toast.makeText(
                        context,
                        context.getString(R.string.please_connect_your_internet),
                        Toast.LENGTH_LONG
                    ).show()
                }
                return
            }
            for (i in mHomePageData?.sectionItem!!.indices) {
                if (argument1 == mHomePageData!!.sectionItem[i].id.toString()) {
                    shareModel = mHomePageData!!.sectionItem[i]
                    break
                }
            }


            // Exceptions are printed rather than rethrown, including the NullPointerException from
            // getActivity()!! when detached. A null suffix becomes the text "null" in the name,
            // and argument1 becomes the creative_id in the URL.
            try {
                MediaHelper.downloadImage(
                    getActivity()!!,
                    "greeting" + suffix, "https://app.example/api/v1/creative/download?creative_id=" + argument1, true
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            AuthFragment()
            .show(childFragmentManager, "")
        }
    }
}
