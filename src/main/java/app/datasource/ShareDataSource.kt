/*
 * Declares sharing calls: two build share data, one from a query map plus share key and one from a
 * raw request body; a third returns an unparsed OkHttp body.
 */
package app.datasource

import com.quameno.business.domain.model.ShareData
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface ShareDataSource {

    suspend fun getShareItem(map : HashMap<String, String>, shareKey: String) : ShareData
    suspend fun getShareInfo(id: String) : ResponseBody

    suspend fun getShareCreativeItem(data: RequestBody) : ShareData

}
