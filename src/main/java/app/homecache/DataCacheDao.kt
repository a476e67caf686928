/*
 * Key-based cache access: look up an entity or its timestamp by key, and insert or delete records.
 */
package app.homecache

import com.quameno.framework.datasource.cache.model.DbDataCacheEntity

interface DataCacheDao{

    fun getEntity(key: String): DbDataCacheEntity?

    fun insert(dbDataCache: Any): Long

    fun delete(dbDataCacheEntity: Any)

    fun getTimestamp(key: String): Long

}
