/*
 * Cached snapshot of a home page bundling galleries, section rows, buckets, feed items and a
 * referral code.
 */
package com.quameno.framework.datasource.cache.model

/**
 * Only id has a default (0), and sections holds a list of rows.
 */
data class HomePageDataCacheEntity(

    val id: Long = 0,

    val galleryList: ArrayList<GalleryCacheEntity>,

    val sections: ArrayList<ArrayList<SectionListCacheEntity>>,

    val buckets: ArrayList<BucketListCacheEntity>?,

    val feed: ArrayList<FeedListCacheEntity>?,

    val clickMore: Boolean?,

    val referralCode: String?
)
