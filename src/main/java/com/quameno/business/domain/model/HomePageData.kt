/*
 * Home page payload that groups galleries, sections, buckets and feed items. sections is a list of
 * SectionList lists.
 */
package com.quameno.business.domain.model

import java.util.ArrayList

/**
 * gallery and sections must be non-null, while referral_code, buckets, feed and click_more may be
 * null, and id defaults to 0.
 */
data class HomePageData(
    val id:Long=0,
    val gallery: ArrayList<com.quameno.business.domain.model.Gallery>,
    val referral_code: String?,
    val sections: ArrayList<ArrayList<SectionList>>,
    val buckets: ArrayList<com.quameno.business.domain.model.BucketList>?,
    val feed: ArrayList<com.quameno.business.domain.model.FeedList>?,
    val click_more: Boolean?
)
