/*
 * Keeps fragment.selectedStateID in step with the spinner by looking up the state at the chosen
 * position in the success result it was built with.
 */
package app.auth

import android.view.View
import android.widget.AdapterView
import app.result.Result2
import com.quameno.framework.datasource.network.model.state.StateListResponce

class StateSelectionListener(val fragment: AuthFragment, val stateResult: Result2<StateListResponce>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
       (stateResult as Result2.Success<StateListResponce>).data?.states?.get(position)?.id!!.also {
           fragment.selectedStateID = it
       }
    }

    /**
     * When the selection is cleared, the last chosen id stays in place.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
