/*
 * Checks a contact form row's name and phone fields and hands the entered values to a
 * ContactListener. validateName and validatePhone only recolour a field and show or hide its error
 * label. submit checks both fields again and calls onSubmit only when both pass. PhoneTextWatcher
 * calls validatePhone and then submit as the phone text changes.
 */
package app.sections

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedBinding
import app.util.getTextOrEmpty
import app.util.isValidName
import app.util.isValidPhoneNumber
import com.quameno.R
import com.quameno.business.domain.model.ContactData

/**
 * RecyclerView.ViewHolder for the ContactSection
 */
class ContactViewHolder(
    @JvmField val binding: FeedBinding,
    val listener: ContactListener
) : RecyclerView.ViewHolder(binding.root) {

    interface ContactListener {
        fun onSubmit(position: Int, data: ContactData)
    }

    /**
     * An empty name is accepted here, so a blank field shows gray text and no error; only
     * non-empty text that fails isValidName turns red.
     */
    fun validateName() {
        if ((binding.nameEt as EditText).isValidName() || getTextOrEmpty(binding.nameEt as EditText).isEmpty()) {
            (binding.nameEt as EditText).setTextColor(itemView.context.resources.getColor(R.color.color_gray3))
            (binding.nameError as TextView).visibility = View.GONE
        } else {
            (binding.nameEt as EditText).setTextColor(itemView.context.resources.getColor(R.color.red_1))
            (binding.nameError as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same rule as validateName: empty or valid phone text clears the error.
     */
    fun validatePhone() {
        if ((binding.phoneEt as EditText).isValidPhoneNumber() || getTextOrEmpty(binding.phoneEt as EditText).isEmpty()) {
            (binding.phoneEt as EditText).setTextColor(itemView.context.resources.getColor(R.color.color_gray3))
            (binding.phoneError as TextView).visibility = View.GONE
        } else {
            (binding.phoneEt as EditText).setTextColor(itemView.context.resources.getColor(R.color.red_1))
            (binding.phoneError as TextView).visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Unlike the validate methods, this does not let an empty field through by itself; only
         * isValidPhoneNumber and isValidName decide. On failure it returns without showing any
         * error.
         */
        fun submit(holder: ContactViewHolder) {
            //Check Phone Validity
            if ((holder.binding.phoneEt as EditText).isValidPhoneNumber()
                && (holder.binding.nameEt as EditText).isValidName()
                )
                // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound at
                // that moment, and the listener receives it unchanged.
                holder.listener.onSubmit(holder.adapterPosition,
                    ContactData((holder.binding.nameEt as EditText).text.toString(),
                        (holder.binding.phoneEt as EditText).text.toString()))
        }
    }


}
