/*
 * Describes how one gallery item is shown, read by Gson from the object under a gallery entry's
 * json key. It carries a type and section type, an optional title, size and dimension, settings
 * read straight into the domain SettingData, and flags for clicking, name display and downloading.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quameno.business.domain.model.SettingData

data class GalleryDataNetworkEntity(@SerializedName("size")
                                    @Expose
                                    val size: String?,
                                    @SerializedName("type")
                                    @Expose
                                    val type: String,
                                    @SerializedName("sectionType")
                                    @Expose
                                    val sectionType: String,
                                    @SerializedName("title")
                                    @Expose
                                    val title: String?,
                                    @SerializedName("settings")
                                    @Expose
                                    val setting: SettingData,
                                    @SerializedName("clickable")
                                    @Expose
                                    val clickable: Boolean,
                                    @SerializedName("nameShown")
                                    @Expose
                                    val nameShown: Boolean,
                                    @SerializedName("downloadable")
                                    @Expose
                                    val downloadable: Boolean?,
                                    @SerializedName("banner")
                                    val banner: String?,
                                    @SerializedName("dimension")
                                    @Expose
                                    val dimension: String?)
