package profile

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.quameno.framework.presentation.ui.profile.ProfileFragment

/**
 * Date of birth picked in ProfileClickListener's dialog: kept on the fragment (calendar and
 * selectedDob, dd/MM/yyyy) and shown in the date field, which is what the save sends.
 */
internal class DateSetListener(
    private val fragment: ProfileFragment
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        fragment.calendar.set(year, month, dayOfMonth)
        fragment.selectedDob = fragment.dateFormat.format(fragment.calendar.time)
        fragment.mBinding.labelTwo.text = fragment.selectedDob
    }
}
