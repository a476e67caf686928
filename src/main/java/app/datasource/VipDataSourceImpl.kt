/*
 * Fetches certificate and VIP data from the remote service. Certificate results pass straight
 * through, while VIP results are rebuilt field by field into the domain model.
 */
package app.datasource

import app.mapper.VipMapper
import app.network.AppRetrofitService
import com.quameno.business.domain.model.CertificateData
import com.quameno.business.domain.model.VipData
import com.quameno.framework.datasource.network.model.VipDataNetworkEntity
import java.util.HashMap

class VipDataSourceImpl(
    private val remoteDataSource: AppRetrofitService,
    private val dataMapper: VipMapper
) : CertificateVipDataSource {
    /**
     * Returns the service result unchanged, with no mapping step.
     */
    override suspend fun getCertificate(postdata: HashMap<String, Any>): CertificateData =
        remoteDataSource.getCertificate(postdata)

    override suspend fun getVipData(postdata: HashMap<String, Any>): VipData {
        val vipData: VipDataNetworkEntity =
            remoteDataSource.getVipData(postdata)
        // A null leaderboard becomes an empty list, so the returned VipData never holds null for
        // it.
        val leaderBoardData = vipData.leaderBoard?: arrayListOf()

        return VipData(
            vipData.id,
            vipData.name,
            vipData.score,
            vipData.rank,
            vipData.userTier,vipData.profileImg,
            vipData.clickMore,
            leaderBoardData
        )
    }
}
