/*
 * Implements sharing over the service and passes both share-link responses through ShareMapper.
 * Callers get the same ShareData shape whichever call produced it.
 */
package app.datasource

import com.quameno.business.domain.model.ShareData
import app.mapper.ShareMapper
import app.network.AppRetrofitService
import okhttp3.RequestBody

class ShareDataSourceImpl (
    private val service: AppRetrofitService,
    private val shareMapper : ShareMapper
) : ShareDataSource {

    /**
     * The id is sent as the url argument, and the raw ResponseBody is returned unread, so reading
     * and closing it fall to the caller.
     */
    override suspend fun getShareInfo(id: String) = service.getLocationData(url = id)

    override suspend fun getShareCreativeItem(data: RequestBody): ShareData =
        shareMapper.mapToShareData(service.getShareLink(request = data))

    override suspend fun getShareItem(map: HashMap<String,String>, shareKey: String): ShareData =
        shareMapper.mapToShareData(service.shareLink(map, shareKey))


}
