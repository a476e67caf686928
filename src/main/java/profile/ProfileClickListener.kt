/*
 * Routes clicks on the profile screen by the action code given at construction: 0 toggles the form
 * between edit and save and, on save, validates and submits it; 1 starts an image pick; 2 opens a
 * date picker; 3 and every other value toggle the two dropdown lists. Actions 0 and 1 first need a
 * connected network and stop with a toast otherwise. Saving reads the form from the fragment's
 * binding plus the ids kept on the fragment, passes them to the view model's updateProfile, and
 * only then sends UpdateUserProfile.
 */
package profile

import android.app.DatePickerDialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.Patterns
import android.view.View
import android.widget.Toast
import com.quameno.R
import com.quameno.framework.datasource.network.model.ProfileStateEvent
import com.quameno.framework.presentation.ui.profile.ProfileFragment
import androidx.core.app.NotificationManagerCompat
import imagepicker.ImagePicker
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

internal class ProfileClickListener(
    private val fragment: ProfileFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Edit / save the profile form
            0 -> {
                val activity = fragment.requireActivity()
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // activeNetworkInfo is null when no network is active; the isConnected check also
                // stops a network that exists but is not connected yet.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.please_connect_your_internet),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }

                // The button's own label holds the mode: while it reads the edit string, a click
                // only switches it to save and enables the inputs; any other label runs the save
                // path.
                if (fragment.mBinding.labelFour.text.toString() == fragment.getString(R.string.edit)) {
                    fragment.mBinding.labelFour.text = fragment.getString(R.string.save)
                    fragment.setInputsEnabled(true)
                } else {
                    var voterId: String = fragment.mBinding.noteInput.text.toString()
                    val str = "/"
                    // Only the first slash is removed, so "ABC/1234567" becomes "ABC1234567"
                    // before matching, while a second slash stays and makes the match fail.
                    val index: Int = voterId.indexOf(str)
                    if (index >= 0) {
                        voterId = voterId.removeRange(index, index + str.length)
                    }
                    // matches() tests the whole string, so the id must be exactly three letters
                    // followed by seven digits.
                    val idPattern: Pattern = Pattern.compile("([a-zA-Z]){3}([0-9]){7}?")
                    val idMatcher: Matcher = idPattern.matcher(voterId)
                    // An empty voter id field skips the pattern check, so the field may be left
                    // blank.
                    val isTrue: Boolean = !idMatcher.matches() && fragment.mBinding.noteInput.text.isNotEmpty()
                    if (isTrue)
                        Toast.makeText(
                            fragment.requireActivity(),
                            fragment.getString(R.string.please_enter_valid_voter_id),
                            Toast.LENGTH_SHORT
                        ).show()
                    else {
                        // Once a date of birth has been chosen, an empty nameInput stops the save.
                        if (fragment.selectedDob.isNotEmpty()) {
                            val name = fragment.mBinding.nameInput.text.toString()
                            if (name.isEmpty()) {
                                Toast.makeText(
                                    fragment.requireActivity(),
                                    fragment.getString(R.string.please_enter_valid_email),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        }
                        val emailPattern = Patterns.EMAIL_ADDRESS
                        // nameInput is sent as userEmail; when it is not empty it must match the
                        // platform email pattern, and an empty one passes here.
                        if (fragment.mBinding.nameInput.text.isNotEmpty() && !emailPattern.matcher(fragment.mBinding.nameInput.text.toString()).matches()) {
                            Toast.makeText(
                                fragment.requireActivity(),
                                fragment.getString(R.string.please_enter_valid_email),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        // searchInput is sent as userName and must be non-empty on every save.
                        if (fragment.mBinding.searchInput.text.isEmpty()) {
                            Toast.makeText(
                                fragment.requireActivity(),
                                fragment.getString(R.string.please_enter_your_name),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // The form returns to read-only edit mode before the request goes out,
                            // whatever its result.
                            fragment.mBinding.labelFour.text = fragment.getString(R.string.edit)
                            fragment.setInputsEnabled(false)
                            fragment.mBinding.spinnerItemList.visibility = View.GONE

                            // An assembly id of 0 is sent as an empty string; any other Int goes
                            // through toString(), so 12 is sent as "12".
                            val selectedAssemblyId = if (fragment.selectedAssemblyId != 0) fragment.selectedAssemblyId else ""
                            // districtId carries the district picked in the district list.
                            fragment.viewModel.updateProfile(
                                userName = fragment.mBinding.searchInput.text.toString(),
                                userEmail = fragment.mBinding.nameInput.text.toString(),
                                dob = fragment.mBinding.labelTwo.text.toString(),
                                assemblyId = selectedAssemblyId.toString(),
                                stateId = fragment.selectedStateId.toString(),
                                districtId = "${fragment.selectedDistrictId}",
                                voterId = fragment.mBinding.noteInput.text.toString(),
                                networkAvailable = fragment.context?.let {
                                    // 1 when the app's notifications are enabled, else 0. It is
                                    // also 0 when the fragment has no context.
                                    if (NotificationManagerCompat.from(it).areNotificationsEnabled()) 1 else 0
                                } ?: 0
                            )
                            // The event is sent only after updateProfile has been called with the
                            // form values.
                            fragment.viewModel.sendEvent(ProfileStateEvent.UpdateUserProfile)
                        }
                    }
                }
            }
            // Pick a new profile image
            1 -> {
                val activity = fragment.requireActivity()
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.please_connect_your_internet),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                try {
                    val picker = ImagePicker(fragment)
                    // The toLong() applies to the second factor, and Int times Long gives a Long,
                    // so the value is 1,048,576L.
                    picker.maxFileSize = 1024 * 1024.toLong()
                    // The result reaches ProfileImageResultHandler, which builds the upload and
                    // notifies the view model.
                    picker.pick(ProfileImageResultHandler(fragment))
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.context,
                        fragment.resources.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Choose the date of birth
            2 -> {
                // The dialog opens on the fragment's calendar date, and DateSetListener receives
                // the chosen date.
                DatePickerDialog(
                    fragment.requireActivity(),
                    DateSetListener(fragment),
                    fragment.calendar.get(Calendar.YEAR),
                    fragment.calendar.get(Calendar.MONTH),
                    fragment.calendar.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    // The same calendar value is the latest selectable date, so no later date can
                    // be picked.
                    datePicker.setMaxDate(fragment.calendar.timeInMillis)
                }.show()
            }
            // Toggle the spinner item list
            3 -> {
                // A list that is INVISIBLE rather than GONE counts as hidden here and becomes
                // VISIBLE.
                if (fragment.mBinding.spinnerItemList.visibility == View.VISIBLE) {
                    fragment.mBinding.spinnerItemList.visibility = View.GONE
                } else {
                    fragment.mBinding.spinnerItemList.visibility = View.VISIBLE
                }
            }
            // Toggle the district spinner item list
            else -> {
                // Every action code other than 0 to 3 lands here and toggles the district list the
                // same way.
                if (fragment.mBinding.districtSpinnerItemList.visibility == View.VISIBLE) {
                    fragment.mBinding.districtSpinnerItemList.visibility = View.GONE
                } else {
                    fragment.mBinding.districtSpinnerItemList.visibility = View.VISIBLE
                }
            }
        }
    }

}
