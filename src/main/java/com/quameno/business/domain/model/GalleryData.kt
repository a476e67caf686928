/*
 * Display options for one gallery, with defaults for most fields.
 */
package com.quameno.business.domain.model

/**
 * size and sectionType have no defaults, so Kotlin callers must pass both; size may be null.
 */
data class GalleryData(
    val size:String?,
    val type:String="normal",
   val sectionType: String,
   val title:String="",
   val banner:String?="",
   val settings:SettingData=SettingData(false,"1","1"),
   val clickable:Boolean=false,
    val nameShown:Boolean=true,
    val downloadable:Boolean?=null,
    val dimension :String?=null
 )
