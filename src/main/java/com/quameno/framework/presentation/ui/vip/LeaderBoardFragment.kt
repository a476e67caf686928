/*
 * Shows a leaderboard screen. onCreateView inflates the layout, looks up every required child view
 * in a fixed order and packs them into a FeedItemBinding, throwing with the name of the first view
 * that is not found. onViewCreated then installs an empty BucketLeaderBoardAdapter, resets offset
 * to DEFAULT_OFFSET, asks VipViewModel for leaderboard data at that offset, and attaches a
 * LeaderBoardLoadMore listener and a StateObserver, both of which receive this fragment itself.
 * setContentVisible, setupAdapter, fetchLeaderBoard and the three bindRank methods are public
 * members. All of them read the lateinit binding, so none may run before onCreateView has
 * returned.
 */
package com.quameno.framework.presentation.ui.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.mikhaellopez.circularimageview.CircularImageView
import com.quameno.R
import com.quameno.framework.datasource.network.model.LeaderBoardNetworkList
import com.quameno.framework.datasource.network.model.VipStateEvent
import adapter.BucketLeaderBoardAdapter
import app.base.BaseFragment
import app.base.StateObserver
import app.binding.FeedItemBinding
import app.binding.PairLayoutBinding
import app.binding.PrivacyViewBinding
import app.certificate.LeaderBoardLoadMore
import app.common.CrashLogTree
import app.common.MediaHelper
import app.interactors.ActivityTrackRepository
import app.util.CoreUtils.getSimpleClassName
import androidx.viewbinding.ViewBindings as CoreUtils
import paging.attachLoadMoreListener

/**
 * firstLoad and offset are reset in every onViewCreated, so a recreated view starts again from the
 * first page, while the view model outlives the view.
 */
class LeaderBoardFragment: BaseFragment() {

    /**
     * Replaced by a new instance on every setupAdapter call, so a reference to an older adapter
     * stops matching the list.
     */
    lateinit var leaderBoardAdapter: BucketLeaderBoardAdapter
    /**
     * Read by fetchLeaderBoard and written into viewModel.params under the key offset; set back to
     * DEFAULT_OFFSET (0) in onViewCreated before the first request.
     */
    var offset = DEFAULT_OFFSET
    /**
     * Emptied both by clearViews and by onDestroyView.
     */
    val viewCache4 = mutableMapOf<Int, View>()
    /**
     * Assigned only when every lookup in onCreateView succeeds; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedItemBinding
    /**
     * Created lazily on first access and scoped to the fragment rather than its view, so params
     * and leaderBoardState survive view recreation.
     */
    val viewModel: VipViewModel by viewModels()
    /**
     * Set back to true on every view creation.
     */
    var firstLoad = true

    /**
     * Each lookup is a null check nested inside the previous one. Full success therefore reaches
     * the single return deep in the chain, and any null falls out of all the braces to the throw
     * at the end.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the returned root is added to container by the
        // fragment machinery.
        val viewFragment: View = layoutInflater.inflate(
            R.layout.fragment_leaderboard, container, false
        )
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.crownImg
        // findChildViewById returns null when no descendant has the id. The lookups run in the
        // same order as the FeedItemBinding arguments below, starting with crownImg.
        val crownImg: CircularImageView? = CoreUtils.findChildViewById(viewFragment, R.id.crownImg)
        if (crownImg != null) {
            // missingId is moved before each lookup, never after, so at the moment a lookup
            // returns null it already holds that view's id.
            missingId = R.id.crownOne
            val crownOne: ImageView? = CoreUtils.findChildViewById(viewFragment, R.id.crownOne)
            if (crownOne != null) {
                missingId = R.id.crownThree
                val crownThree: ImageView? = CoreUtils.findChildViewById(viewFragment, R.id.crownThree)
                if (crownThree != null) {
                    missingId = R.id.crownTv
                    val crownTv: TextView? = CoreUtils.findChildViewById(viewFragment, R.id.crownTv)
                    if (crownTv != null) {
                        missingId = R.id.crownTwo
                        val crownTwo: ImageView? = CoreUtils.findChildViewById(viewFragment, R.id.crownTwo)
                        if (crownTwo != null) {
                            // The guidelines are required like any visible view; a layout without
                            // them fails here too.
                            missingId = R.id.guildeLine1
                            val guildeLine1: Guideline? = CoreUtils.findChildViewById(viewFragment, R.id.guildeLine1)
                            if (guildeLine1 != null) {
                                missingId = R.id.guildeLine2
                                val guildeLine2: Guideline? = CoreUtils.findChildViewById(viewFragment, R.id.guildeLine2)
                                if (guildeLine2 != null) {
                                    missingId = R.id.layout_no_data
                                    val layoutNoData: ConstraintLayout? =
                                        CoreUtils.findChildViewById(viewFragment, R.id.layout_no_data)
                                    if (layoutNoData != null) {
                                        // The included no-data layout is wrapped by hand, with the
                                        // same ConstraintLayout as both of the first two arguments
                                        // and 0 as the third, and no lookup is made inside it.
                                        val layoutNoDataBinding = PairLayoutBinding(
                                            layoutNoData, layoutNoData, 0)
                                        // missingId moves on only after the no-data wrapper is
                                        // built, because that step has no null outcome of its own.
                                        missingId = R.id.layout_shimmer
                                        val layoutShimmer: View? = CoreUtils.findChildViewById(viewFragment, R.id.layout_shimmer)
                                        if (layoutShimmer != null) {
                                            // The shimmer include is the only child wrapped
                                            // through a bind call; its result is the tenth
                                            // argument to FeedItemBinding.
                                            val layoutShimmerBinding: PrivacyViewBinding
                                            layoutShimmerBinding =
                                                PrivacyViewBinding.bind(layoutShimmer)
                                                // From here the chain continues through the name,
                                                // profile image, list, title and point views, then
                                                // the three rank slots, each with its image, name,
                                                // points and label.
                                                missingId = R.id.leaderBoardName
                                                val leaderBoardName: TextView? =
                                                    CoreUtils.findChildViewById(viewFragment, R.id.leaderBoardName)
                                                if (leaderBoardName != null) {
                                                    missingId = R.id.leaderBoardProfileImg
                                                    val leaderBoardProfileImg: CircularImageView? =
                                                        CoreUtils.findChildViewById(viewFragment, R.id.leaderBoardProfileImg)
                                                    if (leaderBoardProfileImg != null) {
                                                        missingId = R.id.leaderBoardRv
                                                        val leaderBoardRv: RecyclerView? =
                                                            CoreUtils.findChildViewById(viewFragment, R.id.leaderBoardRv)
                                                        if (leaderBoardRv != null) {
                                                            missingId = R.id.leaderBoardTitle
                                                            val leaderBoardTitle: TextView? =
                                                                CoreUtils.findChildViewById(viewFragment, R.id.leaderBoardTitle)
                                                            if (leaderBoardTitle != null) {
                                                                missingId = R.id.pointTv
                                                                val pointTv: TextView? =
                                                                    CoreUtils.findChildViewById(viewFragment, R.id.pointTv)
                                                                if (pointTv != null) {
                                                                    missingId = R.id.rankOne
                                                                    val rankOne: CircularImageView? =
                                                                        CoreUtils.findChildViewById(viewFragment, R.id.rankOne)
                                                                    if (rankOne != null) {
                                                                        missingId = R.id.rankOneName
                                                                        val rankOneName: TextView? =
                                                                            CoreUtils.findChildViewById(viewFragment, R.id.rankOneName)
                                                                        if (rankOneName != null) {
                                                                            missingId = R.id.rankOnePoints
                                                                            val rankOnePoints: TextView? =
                                                                                CoreUtils.findChildViewById(viewFragment, R.id.rankOnePoints)
                                                                            if (rankOnePoints != null) {
                                                                                missingId = R.id.rankOneTv
                                                                                val rankOneTv: TextView? =
                                                                                    CoreUtils.findChildViewById(viewFragment, R.id.rankOneTv)
                                                                                if (rankOneTv != null) {
                                                                                    missingId = R.id.rankThree
                                                                                    val rankThree: CircularImageView? =
                                                                                        CoreUtils.findChildViewById(viewFragment, R.id.rankThree)
                                                                                    if (rankThree != null) {
                                                                                        missingId = R.id.rankThreeName
                                                                                        val rankThreeName: TextView? =
                                                                                            CoreUtils.findChildViewById(viewFragment, R.id.rankThreeName)
                                                                                        if (rankThreeName != null) {
                                                                                            missingId = R.id.rankThreePoints
                                                                                            val rankThreePoints: TextView? =
                                                                                                CoreUtils.findChildViewById(viewFragment, R.id.rankThreePoints)
                                                                                            if (rankThreePoints != null) {
                                                                                                missingId = R.id.rankThreeTv
                                                                                                val rankThreeTv: TextView? =
                                                                                                    CoreUtils.findChildViewById(viewFragment, R.id.rankThreeTv)
                                                                                                if (rankThreeTv != null) {
                                                                                                    missingId = R.id.rankTv
                                                                                                    val rankTv: TextView? =
                                                                                                        CoreUtils.findChildViewById(viewFragment, R.id.rankTv)
                                                                                                    if (rankTv != null) {
                                                                                                        missingId = R.id.rankTwo
                                                                                                        val rankTwo: CircularImageView? =
                                                                                                            CoreUtils.findChildViewById(viewFragment, R.id.rankTwo)
                                                                                                        if (rankTwo != null) {
                                                                                                            missingId = R.id.rankTwoName
                                                                                                            val rankTwoName: TextView? =
                                                                                                                CoreUtils.findChildViewById(viewFragment, R.id.rankTwoName)
                                                                                                            if (rankTwoName != null) {
                                                                                                                missingId = R.id.rankTwoPoints
                                                                                                                val rankTwoPoints: TextView? =
                                                                                                                    CoreUtils.findChildViewById(viewFragment, R.id.rankTwoPoints)
                                                                                                                if (rankTwoPoints != null) {
                                                                                                                    missingId = R.id.rankTwoTv
                                                                                                                    val rankTwoTv: TextView? =
                                                                                                                        CoreUtils.findChildViewById(viewFragment, R.id.rankTwoTv)
                                                                                                                    if (rankTwoTv != null) {
                                                                                                                        missingId = R.id.selfUserCL
                                                                                                                        val selfUserCL: ConstraintLayout? =
                                                                                                                            CoreUtils.findChildViewById(viewFragment, R.id.selfUserCL)
                                                                                                                        // selfUserCL and topLeaderBoardCv are the last two
                                                                                                                        // lookups; topLeaderBoardCv being non-null is the
                                                                                                                        // only way to leave without an exception.
                                                                                                                        if (selfUserCL != null) {
                                                                                                                            missingId = R.id.topLeaderBoardCv
                                                                                                                            val topLeaderBoardCv: ConstraintLayout? =
                                                                                                                                CoreUtils.findChildViewById(viewFragment, R.id.topLeaderBoardCv)
                                                                                                                            if (topLeaderBoardCv != null) {
                                                                                                                                // The arguments are positional and many share a
                                                                                                                                // type, such as the TextViews and
                                                                                                                                // CircularImageViews. Swapping two of the same type
                                                                                                                                // still compiles but binds the wrong view, so this
                                                                                                                                // order must match FeedItemBinding's constructor
                                                                                                                                // exactly.
                                                                                                                                binding =
                                                                                                                                    FeedItemBinding(
                                                                                                                                        viewFragment as ConstraintLayout,
                                                                                                                                        crownImg,
                                                                                                                                        crownOne,
                                                                                                                                        crownThree,
                                                                                                                                        crownTv,
                                                                                                                                        crownTwo,
                                                                                                                                        guildeLine1,
                                                                                                                                        guildeLine2,
                                                                                                                                        layoutNoDataBinding,
                                                                                                                                        layoutShimmerBinding,
                                                                                                                                        leaderBoardName,
                                                                                                                                        leaderBoardProfileImg,
                                                                                                                                        leaderBoardRv,
                                                                                                                                        leaderBoardTitle,
                                                                                                                                        pointTv,
                                                                                                                                        rankOne,
                                                                                                                                        rankOneName,
                                                                                                                                        rankOnePoints,
                                                                                                                                        rankOneTv,
                                                                                                                                        rankThree,
                                                                                                                                        rankThreeName,
                                                                                                                                        rankThreePoints,
                                                                                                                                        rankThreeTv,
                                                                                                                                        rankTv,
                                                                                                                                        rankTwo,
                                                                                                                                        rankTwoName,
                                                                                                                                        rankTwoPoints,
                                                                                                                                        rankTwoTv,
                                                                                                                                        selfUserCL,
                                                                                                                                        topLeaderBoardCv
                                                                                                                                    )
                                                                                                                                // Runs only on the successful path, once per view
                                                                                                                                // creation, just before the view is handed back.
                                                                                                                                ActivityTrackRepository.pageId.setValue(
                                                                                                                                    3
                                                                                                                                );
                                                                                                                                // The only return of the method; every null along
                                                                                                                                // the chain bypasses it and reaches the throw below.
                                                                                                                                return binding.rootLayout
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // missingId names the first lookup that returned null. For example, if crownImg and
        // crownOne are found but crownThree is not, missingId was set to R.id.crownThree just
        // before that lookup and the chain stops there. The message then ends with that id's full
        // resource name, in package:id/crownThree form.
        val resourceName: String = viewFragment.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Overrides the BaseFragment hook and empties the same cache that onDestroyView empties, so
     * after either path it holds nothing.
     */
    override fun clearViews() {
        viewCache4.clear()
    }

    /**
     * super runs first, then the cache is emptied; the next onCreateView builds a new binding from
     * scratch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache4.clear()
    }

    /**
     * Order matters here. The adapter must exist before any data is shown, offset must be reset
     * before fetchLeaderBoard reads it, and the load-more listener needs binding from
     * onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every view creation, so a recreated view is treated as a first load again.
        firstLoad = true
        // An empty list gives the RecyclerView an adapter and layout manager before any response
        // arrives.
        setupAdapter(arrayListOf())
        // Any offset left from an earlier view is dropped here, so the first request of each view
        // always asks for offset 0.
        offset = DEFAULT_OFFSET
        // The request is sent before the observer is attached. An observer registered with a
        // lifecycle owner receives the latest value once it becomes active, so a result set in
        // between is still delivered.
        fetchLeaderBoard()
        // LeaderBoardLoadMore receives the fragment itself, whose offset field and
        // fetchLeaderBoard method are public.
        binding.recyclerList.attachLoadMoreListener(LeaderBoardLoadMore(this))

        // Bound to viewLifecycleOwner, so this observer is removed when the view is destroyed and
        // a fresh one is added with the next view.
        viewModel.leaderBoardState.observe(viewLifecycleOwner, StateObserver(this))
    }


    /**
     * offset is copied into params on every call, so the page requested is whatever offset holds
     * at the moment this runs.
     */
    fun fetchLeaderBoard() {
        try {
            // params is written before dispatch so the event sees the current offset rather than
            // the previous one.
            viewModel.params["offset"] = offset
            viewModel.dispatchStateEvent(
                stateEvent = VipStateEvent.GetLeaderBoardDataPreLogin
            )
        } catch (e: Exception) {
            // Any exception from either step is logged under this class's simple name and then
            // swallowed. Nothing else changes, so the caller gets no sign that the request was not
            // sent.
            CrashLogTree().logError(getSimpleClassName(this), "exception", e)
        }
    }

    /**
     * The shimmer is stopped and hidden whatever the flag is; only the four views below depend on
     * it.
     */
    fun setContentVisible(boolean: Boolean) {
        (binding.footer.secondaryView as ShimmerFrameLayout).stopShimmer()
        (binding.footer.secondaryView as View).visibility = View.GONE

        // true shows the list, bottom and content layouts and hides header.secondLayout. false
        // does the reverse, so setContentVisible(false) leaves header.secondLayout as the only one
        // of these four that is visible.
        binding.recyclerList.visibility = if (boolean) View.VISIBLE else View.GONE
        binding.bottomLayout.visibility = if (boolean) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (boolean) View.VISIBLE else View.GONE
        binding.header.secondLayout.visibility = if (boolean) View.GONE else View.VISIBLE
    }

    /**
     * Builds a new adapter and a new LinearLayoutManager on each call, so calling it again drops
     * the old rows and resets the scroll position to the top.
     */
    fun setupAdapter(engagedUserList: ArrayList<LeaderBoardNetworkList>) {
        // The adapter holds the caller's list as given; the empty list from onViewCreated yields
        // no rows.
        leaderBoardAdapter = BucketLeaderBoardAdapter(engagedUserList, 1)
        binding.recyclerList.layoutManager = LinearLayoutManager(activity)
        binding.recyclerList.adapter = leaderBoardAdapter
        // Asks the list to rebind every row from engagedUserList.
        leaderBoardAdapter.notifyDataSetChanged()
    }

    /**
     * Fills the first-place slot: the profile picture from item.profileImg, a fixed leaderboard
     * drawable, then rank, name and score as text.
     */
    fun bindRankOne(item: LeaderBoardNetworkList) {
        MediaHelper.loadProfilePicture(context, item.profileImg, binding.thumbnailImage)
        MediaHelper.loadResourceId(
            context,
            R.drawable.ic_leaderboard_icon, binding.coverImage
        )
        // rank and score are shown through toString, so rank 1 and score 250 become "1" and "250";
        // a null name becomes an empty string rather than "null".
        binding.captionText.text = item.rank.toString()
        binding.priceText.text = item.name ?: ""
        binding.dateText.text = item.score.toString()
    }
    /**
     * Same steps as bindRankOne, written into the third-place views.
     */
    fun bindRankThree(item: LeaderBoardNetworkList) {
        MediaHelper.loadProfilePicture(context, item.profileImg, binding.iconImage)
        MediaHelper.loadResourceId(
            context,
            R.drawable.ic_leaderboard_icon, binding.logoImage
        )
        binding.statusText.text = item.rank.toString()
        binding.countText.text = item.name ?: ""
        binding.timeText.text = item.score.toString()
    }
    /**
     * Same steps as bindRankOne, written into the second-place views.
     */
    fun bindRankTwo(item: LeaderBoardNetworkList) {
        MediaHelper.loadProfilePicture(context, item.profileImg, binding.userAvatar)
        MediaHelper.loadResourceId(
            context,
            R.drawable.ic_leaderboard_icon, binding.badgeImage
        )
        binding.noteText.text = item.rank.toString()
        binding.labelText.text = item.name ?: ""
        binding.valueText.text = item.score.toString()
    }

    companion object{
    /**
     * Starting offset for the first page request of each view.
     */
    const val DEFAULT_OFFSET = 0
    }

}
