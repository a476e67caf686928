/*
 * Declares the suspending contract for fetching VIP and certificate data, each driven by a
 * caller-built parameter map.
 */
package app.datasource

import com.quameno.business.domain.model.CertificateData
import com.quameno.business.domain.model.VipData

interface CertificateVipDataSource {

    suspend fun getVipData(map: HashMap<String, Any>) : VipData

    suspend fun getCertificate(map: HashMap<String, Any>) : CertificateData



}
