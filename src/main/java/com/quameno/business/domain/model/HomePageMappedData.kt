/*
 * Pairs one gallery network entity with a list of section network entities as a single
 * Serializable value.
 */
package com.quameno.business.domain.model

import com.quameno.framework.datasource.network.model.GalleryDataNetworkEntity
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity

import java.io.Serializable
import java.util.ArrayList

data class HomePageMappedData(val galleryItem: GalleryDataNetworkEntity,
                              val sectionItem: ArrayList<SectionListNetworkEntity>):Serializable
