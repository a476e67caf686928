/*
 * Holds mutable, nullable referral counts, a referral link and a list of ReferListData entries.
 */
package com.quameno.business.domain.model

data class ReferModel(
    var joined_count: Int?,
    var pending_count: Int?,
    var referral_count: Int?,
    var referral_link: String?,
    var referral_list: ArrayList<ReferListData>?
)
