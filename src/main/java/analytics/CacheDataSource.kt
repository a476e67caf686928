/*
 * Declares suspend calls that save a value under a key and read it back as a given class.
 */
package analytics

interface CacheDataSource {

    suspend fun <T> saveCacheData(key: String, value: T): Long

    suspend fun <T> getCacheData(key: String, clazz: Class<T>): T?
}
