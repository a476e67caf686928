package adapter

import android.view.View
import com.quameno.framework.datasource.network.model.AssemblyEntity

class ItemClickListener(
    val adapter: AssemblyAdapter,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The index is fixed at bind time; a non-AssemblyEntity item throws ClassCastException.
        adapter.cityItemClickListener.onAssemblySelected(adapter.assemblies[index] as AssemblyEntity)
    }
}
