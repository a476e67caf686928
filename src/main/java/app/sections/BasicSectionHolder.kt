/*
 * Holds an `OptionsBinding` so an adapter can reach its views through `binding`.
 */
package app.sections

import androidx.recyclerview.widget.RecyclerView
import app.binding.OptionsBinding

class BasicSectionHolder(val binding: OptionsBinding) : RecyclerView.ViewHolder(binding.getRoot())
