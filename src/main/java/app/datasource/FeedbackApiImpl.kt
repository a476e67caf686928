/*
 * Passes feedback straight to the Retrofit service's postFeedback, with no mapping. Anything the
 * service throws reaches the caller unchanged.
 */
package app.datasource

import app.network.AppRetrofitService
import com.quameno.framework.datasource.network.model.FeedbackPostData
import com.quameno.framework.datasource.network.model.SuccessModel

class FeedbackApiImpl(private val service: AppRetrofitService) : FeedbackApi {

    override suspend fun postFeedback(data: FeedbackPostData): SuccessModel = service.postFeedback(data)
}
