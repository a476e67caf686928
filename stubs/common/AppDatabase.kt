// Stand-in for MoEngage core's storage: built with a context it is the SDK's database (holds no
// rows), built with a context and config it is the SDK's preferences (kept in memory).
package common

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import events.registry.SdkConfig
import query.QueryParams
import query.WhereClause

class AppDatabase(val context: Context, val config: SdkConfig? = null) {
    private val longs = mutableMapOf<String, Long>()

    fun query(tableName: String, queryParams: QueryParams): Cursor? = null

    fun insert(tableName: String, contentValues: ContentValues): Long = -1L

    fun bulkInsert(tableName: String, contentValues: List<ContentValues>) {}

    fun update(tableName: String, contentValues: ContentValues, selection: WhereClause?): Int = 0

    fun delete(tableName: String, selection: WhereClause?): Int = 0

    fun getLong(key: String, defaultValue: Long): Long = longs[key] ?: defaultValue

    fun putLong(key: String, value: Long) {
        longs[key] = value
    }

    fun remove(key: String) {
        longs.remove(key)
    }
}
