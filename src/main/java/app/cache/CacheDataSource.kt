package app.cache

import com.quameno.framework.datasource.cache.model.DbDataCacheEntity

/**
 * Writes and reads cache rows by string key.
 */
interface CacheDataSource {
    // stores the entity under the key, reusing the existing row id when there is one

    suspend fun <T> upsert(
        key: String,
        data: T
    ): Long   // new row id, or -1 when the key already had a row

    /**
     * Nullable, so callers must handle a key that has no stored row.
     */
    suspend fun getEntity(
        key:String
    ): DbDataCacheEntity?
}
