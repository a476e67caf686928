package analytics

import app.cache.CacheDataSource as CacheDao
import com.google.gson.Gson
import com.quameno.framework.datasource.cache.model.DbDataCacheEntity

class CacheDataSourceImpl(
    private val dao: CacheDao,
    mapper: Any?
) :
    CacheDataSource {

    override suspend fun <T> saveCacheData(key: String, value: T): Long {
        val jsonData = Gson().toJson(value)
        // The value is stored as JSON, and every entry gets updatedAt "0".
        val entity = DbDataCacheEntity(
            data = jsonData,
            updatedAt = "0",
            requestUrl = key
        )
        return dao.upsert(key, entity)
    }

    override suspend fun <T> getCacheData(key: String, clazz: Class<T>): T? {
        val entity = dao.getEntity(key)
        // Parse failures and a key with no row yield null, but a failure from getEntity is not
        // caught here.
        return try {
            Gson().fromJson(entity?.data, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
