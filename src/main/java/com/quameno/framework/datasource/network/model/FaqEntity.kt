/*
 * Holds the FAQ entries; the list itself may be null.
 */
package com.quameno.framework.datasource.network.model

data class FaqEntity(
    val faqList: ArrayList<FaqData>?
)
