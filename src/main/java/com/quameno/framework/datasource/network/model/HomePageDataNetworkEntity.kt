/*
 * Home page response parsed by Gson. It holds gallery entries, sections as a list of lists,
 * buckets read directly into the domain BucketList, and an optional feed, click_more flag and
 * referral code.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quameno.business.domain.model.BucketList
import java.util.ArrayList

/**
 * The id default of 0 applies only when Kotlin code constructs this object. Gson skips the
 * constructor, so a missing id stays at a Long field's zero, and a missing gallery or sections
 * list stays null despite its non-null type.
 */
data class HomePageDataNetworkEntity(@SerializedName("id")
                                     @Expose
                                     val id: Long = 0,
                                     @SerializedName("gallery")
                                     @Expose
                                     val galleryList: ArrayList<GalleryNetworkEntity>,
                                     @SerializedName("sections")
                                     @Expose
                                     val sections: ArrayList<ArrayList<SectionListNetworkEntity>>,
                                     @SerializedName("buckets")
                                     @Expose
                                     val buckets: ArrayList<BucketList>?,
                                     @SerializedName("feed")
                                     @Expose
                                     val feed : ArrayList<FeedListNetworkEntity>?,
                                     @SerializedName("click_more")
                                     @Expose
                                     val clickMore : Boolean?,
                                     @SerializedName("referral_code")
                                     @Expose
                                     val referralCode: String?)
