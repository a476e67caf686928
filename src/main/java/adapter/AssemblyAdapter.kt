/*
 * Shows a list of assembly names in a RecyclerView and reports which one the user taps.
 * updateAssemblies replaces the list and the listener, then redraws every row. Each bound row gets
 * an ItemClickListener holding its position. On a tap, that listener reads this adapter's listener
 * and assemblies. updateAssemblies must therefore run before any tap, because the listener is
 * lateinit.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.TabbedContentBinding
import com.quameno.R
import com.quameno.business.domain.model.Assembly
import com.quameno.framework.datasource.network.model.AssemblyEntity
import androidx.viewbinding.ViewBindings

class AssemblyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only by updateAssemblies. A tap that arrives before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cityItemClickListener: OnAssemblySelectedListener
    var assemblies: List<Assembly> = emptyList()

    override fun getItemCount(): Int {
        return assemblies.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val assemblyViewHolder = holder as AssemblyHolder
        // The position indexes the list directly, so it must stay below assemblies.size, which is
        // the count getItemCount reports.
        val assembly = assemblies[position]

        assemblyViewHolder.nameView.text = assembly.name
        (assemblyViewHolder.binding.secondaryView as View).setOnClickListener(ItemClickListener(this,position))
    }

    inner class AssemblyHolder(val binding: TabbedContentBinding) : RecyclerView.ViewHolder(binding.root){
        val nameView: TextView = binding.assemblyName as TextView
    }

    interface OnAssemblySelectedListener {
        fun onAssemblySelected(assembly: AssemblyEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.simple_spinner_dropdown_item, parent, false)
        // Looks up the name view by hand instead of through a generated inflate method, and fails
        // fast with the resource name if the layout lacks it.
        val nameView = ViewBindings.findChildViewById<View>(view, R.id.assemblyName) as TextView?
        if (nameView == null) {
            val resourceName = view.resources.getResourceName(R.id.assemblyName)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The inflated root must be a ConstraintLayout. It is passed twice to the binding, so the
        // row's root also fills the binding's other layout slot.
        val layout = view as ConstraintLayout
        return AssemblyHolder(
            TabbedContentBinding(layout, nameView, layout)
        )
    }

    /**
     * The list is assigned rather than copied. notifyDataSetChanged rebinds every row, which
     * reattaches click listeners with fresh positions.
     */
    fun updateAssemblies(context : Context,assemblies : ArrayList<Assembly>, listener : OnAssemblySelectedListener) {
        this.assemblies = assemblies
        this.cityItemClickListener = listener
        this.notifyDataSetChanged()
    }
}
