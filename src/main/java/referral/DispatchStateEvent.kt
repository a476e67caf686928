package referral

import app.interactors.ReferralDependencies
import app.interactors.invoke
import app.result.Result2
import com.quameno.business.domain.model.ReferralContactData
import com.quameno.framework.datasource.network.model.ReferralStateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A referral event as a flow: PostReferData sends the invites in requests, None does nothing, and
 * the others fetch the referral list (cached first).
 */
fun DispatchStateEvent(
    event: ReferralStateEvent,
    repository: ReferralDependencies,
    requests: ReferralContactData?
): Flow<Result2<Any>> = flow {
    when (event) {
        is ReferralStateEvent.PostReferData -> this(repository, requests!!)
        is ReferralStateEvent.None -> {}
        else -> this(repository)
    }
}
