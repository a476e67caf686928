package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.SerializedName
import com.quameno.business.domain.model.Assembly

/**
 * Reply of the assembly and district lists; each call fills one list. The alternate names read
 * back the AssemblyModel the fetch calls cache.
 */
data class AssemblyModelEntity(
    @SerializedName(value = "assembly_list", alternate = ["assemblyList"])
    var assemblyList: ArrayList<Assembly>?,
    @SerializedName(value = "district_list", alternate = ["districtList"])
    var districtList: ArrayList<Assembly>?
)
