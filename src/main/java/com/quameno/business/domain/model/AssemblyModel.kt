/*
 * Groups two nullable lists of Assembly entries, each defaulting to null when omitted.
 */
package com.quameno.business.domain.model

import java.util.ArrayList

data class AssemblyModel(
    var assemblyList: ArrayList<Assembly>? = null,
    var districtList: ArrayList<Assembly>? = null
)
