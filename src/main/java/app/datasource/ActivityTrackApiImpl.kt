package app.datasource

import app.network.AppRetrofitService
import com.quameno.framework.datasource.network.model.SuccessModel

/**
 * Null values are left out of the query. The service's names don't say which endpoint they call:
 * sendOtp is user/engagement, submitForm is user/activity.
 */
class ActivityTrackApiImpl(private val service: AppRetrofitService) : ActivityTrackApi {

    override suspend fun sendEngagementTime(params: HashMap<String, Any?>): SuccessModel? =
        service.sendOtp(params.filterValues { it != null }.mapValues { it.value!! })

    override suspend fun sendUtmSource(params: HashMap<String, Any?>): SuccessModel? =
        service.submitForm(params.filterValues { it != null }.mapValues { it.value!! })
}
