/*
 * Immutable cache value describing how one gallery is shown, with size, banner, dimension and
 * downloadable left nullable.
 */
package com.quameno.framework.datasource.cache.model

import com.quameno.business.domain.model.SettingData

/**
 * Equality and copy() cover all ten constructor fields.
 */
data class GalleryDataCacheEntity(

    val size: String?,

    val type: String,

    val sectionType: String,

    val title: String,

    val setting: SettingData,

    val clickable: Boolean,

    val nameShown: Boolean,

    val banner: String?,

    val downloadable: Boolean?,

    val dimension: String?
)
