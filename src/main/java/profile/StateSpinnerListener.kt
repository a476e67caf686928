/*
 * When a state is picked in the spinner, stores that state's id on the fragment and asks the view
 * model for the assembly list and the district list of that state. The spinner position indexes
 * directly into the state list held by the result given at construction.
 */
package profile

import android.view.View
import android.widget.AdapterView
import app.result.Result2
import com.quameno.framework.datasource.network.model.ProfileStateEvent
import com.quameno.framework.datasource.network.model.state.StateListResponce
import com.quameno.framework.presentation.ui.profile.ProfileFragment
import java.util.HashMap

internal class StateSpinnerListener(
    private val fragment: ProfileFragment,
    private val stateListResult: Result2<StateListResponce>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The cast requires a Result2.Success, otherwise it throws ClassCastException. `!!` throws
        // when the data, states or id is null.
        fragment.selectedStateId = (stateListResult as Result2.Success<StateListResponce>).data?.states?.get(position)?.id!!
        // Both requests use the id stored just above, each with an empty parameter map.
        fragment.viewModel.requestData(ProfileStateEvent.GetAssemblyList, HashMap(), fragment.selectedStateId)
        fragment.viewModel.requestData(ProfileStateEvent.GetDistrictList, HashMap(), fragment.selectedStateId)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
