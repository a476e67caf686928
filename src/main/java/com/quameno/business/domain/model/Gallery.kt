/*
 * Pairs a gallery id with its GalleryData, held in the json property.
 */
package com.quameno.business.domain.model

data class Gallery(
    val id :Int,
    val json:GalleryData
)
