package com.quameno.framework.datasource.cache.database

import bridge.BaseDatabase
import app.homecache.DataCacheDao

/**
 * This class is abstract, so a concrete subclass must provide the DataCacheDao that getCacheDao
 * returns.
 */
abstract class QuameNoDataBase : BaseDatabase()  {
    abstract fun getCacheDao(): DataCacheDao
}
