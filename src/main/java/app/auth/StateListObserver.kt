/*
 * Fills the thirtyDayScore spinner when a successful state list arrives: the first state's id
 * becomes the default selectedStateID, a StateSpinnerAdapter shows the names, and a
 * StateSelectionListener tracks later picks. Non-success results are ignored.
 */
package app.auth

import android.view.View
import androidx.lifecycle.Observer
import app.result.Result2
import com.quameno.R
import com.quameno.framework.datasource.network.model.state.StateListResponce

class StateListObserver<T>(private val fragment: AuthFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val it = t as Result2<StateListResponce>
        if (it is Result2.Success) {
            (fragment as AuthFragment).selectedStateID = it.data?.states?.get(0)?.id!!

            val adapter = fragment.activity?.let { it1 ->
                StateSpinnerAdapter(
                    it1, R.layout.drop_down_item, R.id.item_txt,
                    it.data?.states!!
                )
            }!!
            // The listener gets the same result, so its positions line up with the adapter's list
            // and position 0 yields the same id as the default set above.
            fragment.mBinding.thirtyDayScore.onItemSelectedListener = StateSelectionListener(fragment, it)
            fragment.mBinding.thirtyDayScore.adapter = adapter
            fragment.mBinding.thirtyDayScore.visibility = View.VISIBLE
        }
    }
}
