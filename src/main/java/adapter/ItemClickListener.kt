package adapter

import android.view.View
import com.quameno.framework.datasource.network.model.AssemblyEntity

class ItemClickListener(
    val adapter: AssemblyAdapter,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The index is fixed at bind time; the row's assembly is handed on as an AssemblyEntity.
        adapter.cityItemClickListener.onAssemblySelected(adapter.assemblies[index].let { AssemblyEntity(it.id, it.name) })
    }
}
