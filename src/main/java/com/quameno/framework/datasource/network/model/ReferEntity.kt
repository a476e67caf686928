/*
 * Holds referral totals, a referral link and a list of referred entries, which Gson fills from
 * snake_case JSON keys.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so any absent key leaves its field null.
 */
data class ReferEntity(@SerializedName("joined_count")
    @Expose
    var joinedCount: Int?,
@SerializedName("pending_count")
    @Expose
    var pendingCount: Int?,
@SerializedName("referral_count")
    @Expose
    var referralCount: Int?,
@SerializedName("referral_link")
    @Expose
    var referralLink: String?,
@SerializedName("referral_list")
    @Expose
    var referralList: ArrayList<ReferListDataEntity>?)
