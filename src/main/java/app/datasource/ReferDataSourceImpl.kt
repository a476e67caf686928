/*
 * Fetches referral data and posts referral invites through the service. Each method makes one
 * service call and copies that response's fields by hand into a domain model inside a with block.
 * The injected mappers take no part in this.
 */
package app.datasource

import com.quameno.business.domain.model.ReferInviteResponse
import com.quameno.business.domain.model.ReferListData
import com.quameno.business.domain.model.ReferModel
import com.quameno.business.domain.model.ReferralContactData
import app.mapper.IntroMapper
import app.mapper.ReferMapper
import app.network.AppRetrofitService

class ReferDataSourceImpl(
    private val service: AppRetrofitService,
    private val referMapper: ReferMapper,
    private val referInviteMapper: IntroMapper
) : ReferDataSource {

    override suspend fun getReferData(): ReferModel {
        // Inside with, the bare names below resolve against the referral response. The cast
        // requires referralList to be an ArrayList at runtime, otherwise ClassCastException is
        // thrown.
        with(service.getReferral()) {
            return ReferModel(
                joined_count = joinedCount,
                pending_count = pendingCount,
                referral_count = referralCount,
                referral_link = referralLink,
                // the network list is handed on as the domain list type
                referral_list = referralList as ArrayList<ReferListData>
            )
        }
    }

    override suspend fun postReferralInvite(data: ReferralContactData): ReferInviteResponse {
        // Only message and count are carried over from the invite response into the domain model.
        with(service.inviteReferral(data)) {
            return ReferInviteResponse(
                message = message,
                count = count
            )
        }
    }
}
