/*
 * Lets the user pick phone contacts from the system picker and collects them in a map that a
 * RecyclerView shows through ContactAdapter. onViewCreated creates the map, wires the view model
 * observer and three click listeners, attaches the adapter and then opens the picker at once. Each
 * picker result is read through a content resolver query, stripped of whitespace, normalized and
 * appended to the map, and then the adapter is told to redraw. The adapter reports edits back
 * through onContactChanged, which overwrites the entry with the same position key in that map.
 */
package app.referral

import adapter.ContactAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.StateObserver
import app.binding.ContactInvitationBinding
import com.quameno.R
import com.quameno.business.domain.model.ContactData
import com.quameno.framework.presentation.ui.referral.ReferralViewModel
import dialog.ActionDialog
import app.util.ReflectionUtils
import java.util.regex.Pattern

class ContactInviteFragment : HiltFragmentBase(),
    ContactAdapter.ContactChangeListener,
    ActionDialog.ActionListener {

    /**
     * Set in onCreateView, so setLoading and onViewCreated must only run after the view has been
     * inflated; reading it earlier throws.
     */
    lateinit var mBinding: ContactInvitationBinding
    private lateinit var contactAdapter: ContactAdapter
    val viewModel: ReferralViewModel by viewModels()

    /**
     * Keys are stringified indices such as "0" and "1". The map is created in onViewCreated, so
     * onActivityResult and onContactChanged depend on the view having been created first.
     */
    lateinit var mContactListMap: HashMap<String, ContactData>

    fun launchContactPicker() {
        val intent = Intent(Intent.ACTION_PICK)
        // Restricting the pick to phone-number rows makes the returned URI point at a row with the
        // NUMBER and DISPLAY_NAME columns that onActivityResult queries.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        context?.let { ctx ->
            if (intent.resolveActivity(ctx.packageManager) != null) {
                startActivityForResult(intent, 22)
            }
        }
    }

    fun setLoading(shouldEnable: Boolean) {
        // True hides the progress bar and enables every listed control; false shows the progress
        // bar and disables them.
        val visibility = if (shouldEnable) View.GONE else View.VISIBLE
        with(mBinding) {
            progressBar.visibility = visibility
            sendInvitationBtn.isEnabled = shouldEnable
            sendInvitationBtn.isClickable = shouldEnable
            addContactItemTv.isEnabled = shouldEnable
            addContactItemTv.isClickable = shouldEnable
            crossBtn.isEnabled = shouldEnable
            crossBtn.isClickable = shouldEnable
            contactRv.isClickable = shouldEnable
            contactRv.isEnabled = shouldEnable
        }
    }

    /**
     * Suppresses the lint warning that getColumnIndex may return -1 before its result is passed to
     * getString.
     */
    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Proceeds only for this fragment's pick request, a successful result that carries data,
        // and a fragment that is still attached and not being removed.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null && context != null && !isDetached && isAdded && !isRemoving) {
            val result = data.data
            val projections = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )
            if (result != null) {
                val cursor =
                    context!!.contentResolver.query(result, projections, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val numberIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val name =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                            ?: ""
                    val number = cursor.getString(numberIndex) ?: ""

                    // Removes every whitespace character, so "+1 555 0100" becomes "+15550100"
                    // before it is normalized.
                    val pattern = Pattern.compile("\\s")
                    val matcher = pattern.matcher(number)
                    val replaced = matcher.replaceAll("")

                    // A pick is kept only when the name or the cleaned number is non-empty and the
                    // normalizer returns non-null; otherwise it is silently dropped.
                    if (name.isNotEmpty() || replaced.isNotEmpty()) {
                        val normalized = ReflectionUtils.normalizeNumber(replaced)
                        if (normalized != null) {
                            val data = ContactData(name, normalized)
                            // The next key is the current size. For example, with keys "0" and "1"
                            // the new entry goes under "2". Picking the same contact twice adds
                            // two entries.
                            mContactListMap[mContactListMap.size.toString()] = data
                            contactAdapter.notifyDataSetChanged()
                        }
                    }

                } else {
                    val nRows = cursor?.count
                }
                // The cursor is closed on both branches, and the safe call covers a null cursor.
                cursor?.close()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.dialog_contact_invitation, container, false).also {
            mBinding = ContactInvitationBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContactListMap = hashMapOf()
        viewModel.referInviteState.observe(viewLifecycleOwner, StateObserver(this))
        mBinding.crossBtn.setOnClickListener(ReferralClickListener(this, 0))
        mBinding.addContactItemTv.setOnClickListener(ReferralClickListener(this, 1))
        mBinding.sendInvitationBtn.setOnClickListener(ReferralClickListener(this, 2))

        contactAdapter = ContactAdapter(mContactListMap, this)

        mBinding.contactRv.layoutManager = LinearLayoutManager(context)
        mBinding.contactRv.adapter = contactAdapter

        // The picker opens every time the view is created, without waiting for a tap.
        launchContactPicker()
    }

    override fun onDialogShown(dialogType: String) {
    }

    override fun onPositiveClick(dialogType: String) {
    }

    override fun onNegativeClick(dialogType: String) {
    }

    override fun onContactChanged(position: Int, data: ContactData) {
        // Overwrites the entry by its position key and does not notify the adapter.
        mContactListMap[position.toString()] = data
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
