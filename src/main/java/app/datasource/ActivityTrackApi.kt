/*
 * Suspending calls that send tracking parameters to the server; each returns a nullable
 * SuccessModel.
 */
package app.datasource

import com.quameno.framework.datasource.network.model.SuccessModel

interface ActivityTrackApi {
    suspend fun sendEngagementTime(params: HashMap<String, Any?>): SuccessModel?
    suspend fun sendUtmSource(params: HashMap<String, Any?>): SuccessModel?
}
