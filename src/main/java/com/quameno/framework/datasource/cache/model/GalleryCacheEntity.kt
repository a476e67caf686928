/*
 * Wraps one GalleryDataCacheEntity under an integer id.
 */
package com.quameno.framework.datasource.cache.model

data class GalleryCacheEntity (
    val id: Int,
    val galleryData: GalleryDataCacheEntity
)
