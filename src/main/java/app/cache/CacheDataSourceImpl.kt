/*
 * Wraps the DAO: upsert branches on the key's stored timestamp, and getEntity is a direct lookup.
 */
package app.cache

import app.homecache.DataCacheDao
import com.quameno.framework.datasource.cache.model.DbDataCacheEntity

class CacheDataSourceImpl(
    private val dao: DataCacheDao
) : CacheDataSource {

    override suspend fun <T> upsert(key: String, data: T): Long {
        val timeStamp = dao.getTimestamp(key = key)
        return if (timeStamp <= 0L) {
            dao.insert(data as DbDataCacheEntity)
        } else {
            (data as DbDataCacheEntity).id = timeStamp
            // With a positive timestamp, the entity carries that value as its id into delete, and
            // -1 is returned.
            dao.delete(data)
            -1L
        }
    }

    override suspend fun getEntity(key: String): DbDataCacheEntity? {
        return dao.getEntity(key = key)
    }
}
