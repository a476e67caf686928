/*
 * Declares the referral contract: reading the user's referral summary and posting referral contact
 * data for an invite response.
 */
package app.datasource

import com.quameno.business.domain.model.ReferInviteResponse
import com.quameno.business.domain.model.ReferModel
import com.quameno.business.domain.model.ReferralContactData

interface ReferDataSource {

    suspend fun getReferData(): ReferModel

    suspend fun postReferralInvite(data: ReferralContactData): ReferInviteResponse

}
