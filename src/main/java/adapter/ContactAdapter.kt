/*
 * Shows editable name and phone rows for a map of contacts, always at least five rows. Each holder
 * gets phone and name text watchers once, when it is created. Binding resets the phone filter and
 * the focus listeners, then fills in the contact text. Edits come back from the holder through
 * onSubmit and are forwarded with their position to the ContactChangeListener.
 */
package adapter

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedBinding
import app.common.LongRangeInputFilter
import app.sections.ContactViewHolder
import app.sections.NameTextWatcher
import app.sections.PhoneTextWatcher
import app.sections.SearchFocusListener
import com.quameno.R
import com.quameno.business.domain.model.ContactData
import androidx.viewbinding.ViewBindings
import android.view.View

class ContactAdapter(
    val contacts: HashMap<String, ContactData>,
    val listener: ContactChangeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ContactViewHolder.ContactListener {

    /**
     * Keeps at least five rows for entry. For example, 2 contacts give 5 rows, with positions 2 to
     * 4 blank, while 7 contacts give 7 rows.
     */
    override fun getItemCount(): Int {
        return if (contacts.size < 5) {
            5
        } else {
            contacts.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contactHolder = holder as ContactViewHolder
        // Positions follow the HashMap's key iteration order, not insertion order. The list is
        // rebuilt on every bind.
        val contactList = contacts.keys.toList()

        with(contactHolder.binding) {
            // The phone field gets a LongRangeInputFilter with bounds "0" and "9999999999". The
            // focus listeners are tagged 0 for the name field and 1 for the phone field.
            phoneEt.filters = arrayOf<InputFilter>(LongRangeInputFilter("0","9999999999"))
            nameEt.onFocusChangeListener = SearchFocusListener(contactHolder,0)
            phoneEt.onFocusChangeListener = SearchFocusListener(contactHolder,1)

            // Positions at or past contacts.size are not written to, so their fields keep whatever
            // text the holder already had.
            if (contacts.isNotEmpty() && position <= (contacts.size - 1)) {
                phoneEt.setText(contacts[contactList[position]]?.phoneNumber ?: "")
                nameEt.setText(contacts[contactList[position]]?.name ?: "")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_contact_row, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.guideline
        val guideline = ViewBindings.findChildViewById<View>(view, R.id.guideline) as Guideline?
        if (guideline != null) {
            // missingId moves ahead before each lookup, so the exception names the first child
            // that is absent.
            missingId = R.id.nameErrorTv
            val nameErrorTv = ViewBindings.findChildViewById<View>(view, R.id.nameErrorTv) as TextView?
            if (nameErrorTv != null) {
                missingId = R.id.nameEt
                val nameEt = ViewBindings.findChildViewById<View>(view, R.id.nameEt) as EditText?
                if (nameEt != null) {
                    missingId = R.id.phoneErrorTv
                    val phoneErrorTv = ViewBindings.findChildViewById<View>(view, R.id.phoneErrorTv) as TextView?
                    if (phoneErrorTv != null) {
                        missingId = R.id.phoneEt
                        val phoneEt = ViewBindings.findChildViewById<View>(view, R.id.phoneEt) as EditText?
                        if (phoneEt != null) {
                            val layout = view as ConstraintLayout
                            val contactHolder = ContactViewHolder(
                                FeedBinding(layout, guideline, nameErrorTv, nameEt, phoneErrorTv, phoneEt),
                                this
                            )
                            // The watchers are attached only here, so each holder has one of each.
                            // The setText calls in onBindViewHolder also fire them.
                            phoneEt.addTextChangedListener(PhoneTextWatcher(contactHolder))
                            nameEt.addTextChangedListener(NameTextWatcher(contactHolder))
                            return contactHolder
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Forwards the holder's callback to the outside listener with the position unchanged.
     */
    override fun onSubmit(position: Int, data: ContactData) {
        listener.onContactChanged(position, data)
    }


    interface ContactChangeListener {
        fun onContactChanged(position: Int, data: ContactData)
    }


}
