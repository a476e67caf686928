/*
 * Converts a network assembly entity into the domain AssemblyModel, making sure neither list is
 * null first so the casts below can succeed.
 */
package app.mapper

import com.quameno.business.domain.model.AssemblyModel
import com.quameno.framework.datasource.network.model.AssemblyModelEntity

import java.util.ArrayList

class AssemblyMapper() {
    fun mapToAssemblyModel(entity: AssemblyModelEntity): AssemblyModel {
        // Missing lists are replaced on the entity itself
        if (entity.assemblyList == null) {
            entity.assemblyList = ArrayList()
        }
        if (entity.districtList == null) {
            entity.districtList = ArrayList()
        }
        // Each cast needs the stored list to be an ArrayList; a list of any other type makes it
        // throw.
        return AssemblyModel(
            entity.assemblyList as ArrayList,
            entity.districtList as ArrayList
        )
    }
}
