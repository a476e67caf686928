/*
 * Gson model for a user-profile response: each constructor property maps to one JSON key through
 * @SerializedName, and @Expose keeps it when Gson is set to skip unannotated fields. Nested
 * objects and lists are read into AssemblyEntity, DistrictEntity, StateEntity and StateXEntity.
 */
package com.quameno.framework.datasource.network.model

import java.util.ArrayList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var with no default, so a key absent from the JSON leaves null and
 * each read needs a null check. The Any-typed gender and district_list get Gson's untyped forms: a
 * JSON number such as 1 arrives as the Double 1.0, and JSON objects arrive as maps.
 */
data class UserProfileEntity(
    @Expose
    @SerializedName("assembly")
    var assembly: AssemblyEntity?,
    @Expose
    @SerializedName("district")
    var district: DistrictEntity?,
    @Expose
    @SerializedName("assembly_list")
    var assemblyList: ArrayList<AssemblyEntity>?,
    @Expose
    @SerializedName("district_list")
    var districtList: ArrayList<Any>?,
    @Expose
    @SerializedName("dob")
    var dob: String?,
    @Expose
    @SerializedName("email")
    var email: String?,
    @Expose
    @SerializedName("epic_no")
    var epicNo: String?,
    @Expose
    @SerializedName("language")
    var language: String?,
    @Expose
    @SerializedName("gender")
    var gender: Any?,
    @Expose
    @SerializedName("maintain_status")
    var maintainStatus: Int?,
    @Expose
    @SerializedName("mobile")
    var mobile: String?,
    @Expose
    @SerializedName("name")
    var name: String?,
    @Expose
    @SerializedName("percentage_filled")
    var percentageFilled: Int?,
    @Expose
    @SerializedName("percentage_tier")
    var percentageTier: Int?,
    @Expose
    @SerializedName("profile")
    var profile: String?,
    @Expose
    @SerializedName("rank")
    var rank: Int?,
    @Expose
    @SerializedName("referral_count")
    var referralCount: Int?,
    @Expose
    @SerializedName("referral_link")
    var referralLink: String?,
    @Expose
    @SerializedName("score")
    var score: Int?,
    @Expose
    @SerializedName("state")
    var state: StateEntity?,
    @Expose
    @SerializedName("state_list")
    var stateList: ArrayList<StateXEntity>?,
    @Expose
    @SerializedName("status")
    var status: Int?,
    @Expose
    @SerializedName("upgrade")
    var upgrade: Int?,
    @Expose
    @SerializedName("upgrade_overall")
    var upgradeOverall: Int?,
    @Expose
    @SerializedName("user_tier")
    var userTier: String?,
    @Expose
    @SerializedName("weekly_score")
    var weeklyScore: Int?
)
