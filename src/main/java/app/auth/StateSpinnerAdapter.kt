/*
 * Shows each State's statename in both the closed spinner and its drop-down list, using the same
 * layout for both and indexing the states list it was given.
 */
package app.auth

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.quameno.R
import com.quameno.framework.datasource.network.model.state.State

class StateSpinnerAdapter(
context: Context,
    private val layoutResId: Int,
    textViewResourceId: Int,
    private val states: List<State>
) : ArrayAdapter<State>(context,  layoutResId, states) {

override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
// Both views go through inflateItemView, so collapsed and drop-down rows look alike.
val view = inflateItemView(convertView, parent, layoutResId)
view.text = states[position].statename
return view
}

override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
val view = inflateItemView(convertView, parent, layoutResId)
view.text = states[position].statename
return view
}

/**
 * Items are taken straight from states, so an out-of-range position throws just as the list would.
 */
override fun getItem(position: Int): State? = states[position]

private fun inflateItemView(convertView: View?, parent: ViewGroup, layout: Int): TextView {
// A recycled convertView is reused, or else a new row is inflated without attaching it to parent,
// and the TextView with id item_txt is then looked up inside it.
val view: View = convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
return view.findViewById<View>(R.id.item_txt) as TextView
}
}
