/*
 * Exposes reward and leaderboard data as cold Flows over a cache source and a certificate/VIP
 * source.
 */
package app.interactors

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.quameno.business.domain.model.CertificateData
import com.quameno.business.domain.model.VipData
import analytics.CacheDataSource
import app.datasource.CertificateVipDataSource

class RepositoryDependencies2 (
    val jsonApi: CacheDataSource,
    val pledgeApi: CertificateVipDataSource
) {
    /**
     * Each flow hands its collector to a fetch function with the same name and the call arguments.
     * Nothing runs until the flow is collected, and it emits whatever that function emits.
     */
    fun fetchYourRewardData(params: HashMap<String, Any>): Flow<Result2<CertificateData>> = flow { fetchYourRewardData(this, params) }
    fun fetchLeaderBoardData(url: String, header: HashMap<String, Any>): Flow<Result2<VipData>> = flow { fetchLeaderBoardData(this, url, header) }
}
