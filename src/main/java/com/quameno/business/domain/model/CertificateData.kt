/*
 * Wraps a non-null list of CertificateItem entries under the results field.
 */
package com.quameno.business.domain.model

import java.util.ArrayList

data class CertificateData(
    val results: ArrayList<CertificateItem>
)
