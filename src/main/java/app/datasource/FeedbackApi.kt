/*
 * One suspending call that sends user feedback and returns the server's SuccessModel.
 */
package app.datasource

import com.quameno.framework.datasource.network.model.FeedbackPostData
import com.quameno.framework.datasource.network.model.SuccessModel

interface FeedbackApi {
    suspend fun postFeedback(data: FeedbackPostData): SuccessModel
}
