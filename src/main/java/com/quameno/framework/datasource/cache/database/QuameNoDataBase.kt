package com.quameno.framework.datasource.cache.database

import androidx.room.RoomDatabase
import app.homecache.DataCacheDao

/**
 * This class is abstract, so a concrete subclass must provide the DataCacheDao that quameNoDao
 * returns.
 */
abstract class QuameNoDataBase : RoomDatabase()  {
    abstract fun quameNoDao(): DataCacheDao
}
