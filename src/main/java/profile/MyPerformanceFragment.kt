/*
 * Fills the score cards of the profile's performance tab. The weekly score passed in the arguments
 * shows first. It then asks the parent fragment's ProfileViewModel for the user's performance, and
 * a Success result overwrites every card with this week's and lifetime figures. The view model is
 * looked up on the parent, so this fragment must be nested in another fragment or
 * requireParentFragment throws.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.ScoreCardsBinding
import app.result.Result2
import com.quameno.R
import com.quameno.business.domain.model.PerformanceModel
import com.quameno.framework.datasource.network.model.ProfileStateEvent
import com.quameno.framework.presentation.ui.profile.ProfileViewModel

/**
 * The "My performance" tab of the profile (ProfileTabListener adds it): the weekly score from its
 * arguments, then this week's, last week's and lifetime figures from api/v1/performance through
 * the profile screen's view model.
 */
class MyPerformanceFragment : Fragment() {

    /**
     * Set in onCreateView; any use before that throws.
     */
    lateinit var mBinding: ScoreCardsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ScoreCardsBinding.bind(inflater.inflate(R.layout.layout_score_cards, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no "weekly_score" key this shows 0 until the server's figures
        // arrive.
        mBinding.performanceScore.text = (arguments?.getInt("weekly_score") ?: 0).toString()
        // Scoped to the parent fragment, so this tab works on the profile screen's view model
        // rather than one of its own.
        val viewModel = ViewModelProvider(requireParentFragment())[ProfileViewModel::class.java]
        // Results other than Success leave the cards as they are, so the arguments' score stays on
        // screen.
        viewModel.performanceResult.observe(viewLifecycleOwner) { result ->
            if (result is Result2.Success<PerformanceModel>) showPerformance(result.data)
        }
        // Sent after the observer is in place; its result reaches the block above.
        viewModel.setStateEvent(ProfileStateEvent.GetUserPerformance)
    }

    private fun showPerformance(model: PerformanceModel) {
        // Each nullable count shows as 0 when null; for example a null score prints "0".
        val week = model.performance.currentWeek
        val lifetime = model.performance.lifetime
        mBinding.performanceScore.text = (week.score ?: 0).toString()
        mBinding.downloadScore.text = (week.downloads ?: 0).toString()
        (mBinding.shareScore as TextView).text = week.shares.toString()
        mBinding.greetingsScore.text = (week.greetings ?: 0).toString()
        mBinding.referralScore.text = (week.referrals ?: 0).toString()
        (mBinding.sevenDayPerfScore as TextView).text = (lifetime.sevenStreak ?: 0).toString()
        mBinding.fifteenDayPerfScore.text = (lifetime.fifteenStreak ?: 0).toString()
        (mBinding.thirtyDayPerfScore as TextView).text = (lifetime.thirtyStreak ?: 0).toString()
    }
}
