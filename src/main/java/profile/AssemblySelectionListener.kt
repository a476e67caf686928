/*
 * Handles a pick in the assembly list adapter by writing the chosen entity's id and name into the
 * profile fragment and closing the district list.
 */
package profile

import adapter.AssemblyAdapter
import android.view.View
import com.quameno.framework.datasource.network.model.AssemblyEntity
import com.quameno.framework.presentation.ui.profile.ProfileFragment

internal class AssemblySelectionListener(
    private val fragment: ProfileFragment
) : AssemblyAdapter.OnAssemblySelectedListener{
    override fun onAssemblySelected(item: AssemblyEntity) {
        // The item's id goes into selectedDistrictId. `!!` throws if the id is null.
        fragment.selectedDistrictId = item.id!!
        fragment.mBinding.labelOne.text = item.name
        // Hiding the list closes the dropdown that ProfileClickListener's default action opens.
        fragment.mBinding.districtSpinnerItemList.visibility = View.GONE
    }

}
