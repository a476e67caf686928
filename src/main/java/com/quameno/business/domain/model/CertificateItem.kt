/*
 * Pairs an optional id with a required, non-null certificate string.
 */
package com.quameno.business.domain.model

data class CertificateItem(
    val id: Int?,
    val certificate: String
)
