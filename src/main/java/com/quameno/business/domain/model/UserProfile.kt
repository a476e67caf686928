/*
 * Holds one user's profile in a single data class whose properties reuse network-layer entity
 * types for assembly, district and state, so this domain model depends directly on those entity
 * classes.
 */
package com.quameno.business.domain.model

import com.quameno.framework.datasource.network.model.AssemblyEntity
import com.quameno.framework.datasource.network.model.DistrictEntity
import com.quameno.framework.datasource.network.model.StateEntity
import com.quameno.framework.datasource.network.model.StateXEntity

/**
 * Every property is a nullable var, so readers must null-check each value and any holder may
 * change fields after construction; district_list and gender are typed Any and need casts before
 * use.
 */
data class UserProfile(
    var assembly: AssemblyEntity?,
    var district: DistrictEntity?,
    var assembly_list: ArrayList<AssemblyEntity>?,
    var district_list: ArrayList<Any>?,
    var dob: String?,
    var email: String?,
    var epic_no: String?,
    var gender: Any?,
    var maintain_status: Int?,
    var mobile: String?,
    var name: String?,
    var percentage_filled: Int?,
    var percentage_tier: Int?,
    var profile: String?,
    var rank: Int?,
    var referral_count: Int?,
    var referral_link: String?,
    var score: Int?,
    var state: StateEntity?,
    var language: String?,
    var state_list: ArrayList<StateXEntity>?,
    var status: Int?,
    var upgrade: Int?,
    var upgrade_overall: Int?,
    var user_tier: String?,
    var weekly_score: Int?
)
