package analytics

import app.cache.CacheDao
import auth.AuthRepository
import com.quameno.framework.datasource.cache.model.DbDataCacheEntity
import json.JsonMapper

class CacheDataSourceImpl(
    private val dao: CacheDao,
    authRepository: AuthRepository
) :
    CacheDataSource {

    override suspend fun <T> saveCacheData(key: String, value: T): Long {
        val jsonData = JsonMapper().toJson(value)
        // The value is stored as JSON, and every entry gets version "0".
        val entity = DbDataCacheEntity(
            data = jsonData,
            version = "0",
            key = key
        )
        return dao.upsert(key, entity)
    }

    override suspend fun <T> getCacheData(key: String, clazz: Class<T>): T? {
        val entity = dao.getEntity(key)
        // Parse failures yield null, but a failure from getEntity is not caught here.
        return try {
            JsonMapper().fromJson(entity.data, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
