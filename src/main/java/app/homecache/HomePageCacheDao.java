/*
 * Reads and writes cached rows of the home_page table, where each row holds an id, data,
 * updated_at and request_url. Writes go through two statement adapters built once in the
 * constructor: insert() uses the insertion adapter and delete() runs the update adapter's handle.
 * Reads look up rows by request_url. getEntity maps every column of the first match into a
 * DbDataCacheEntity, and getTimestamp returns only the first column of the first match. All
 * methods share the single RoomDatabase held in __db.
 */
package app.homecache;

import android.database.Cursor;

import com.quameno.framework.datasource.cache.model.DbDataCacheEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cache access for the home_page table, read by request_url. Each write prepares, binds and runs
 * one statement between beginTransaction() and endTransaction(), and endTransaction() is always
 * reached through finally.
 */
public final class HomePageCacheDao implements DataCacheDao {
   /**
    * Shared by both adapters and all four methods; its transaction and thread assertions bracket
    * every call.
    */
   public final RoomDatabase __db;
   /**
    * Built against __db, so its compiled statement belongs to this database and is reused across
    * insert() calls.
    */
   public final EntityInsertionAdapter<DbDataCacheEntity> __insertAdapterOfDbDataCacheEntity;
   public final EntityDeletionOrUpdateAdapter<DbDataCacheEntity> __updateAdapterOfDbDataCacheEntity;

   public HomePageCacheDao(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfDbDataCacheEntity = new EntityInsertionAdapter<DbDataCacheEntity>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid; for
            // example id 0 yields the next rowid, while id 7 writes row 7. OR REPLACE first
            // deletes any row that would clash on a unique constraint, including the primary key.
            return "INSERT OR REPLACE INTO `home_page` (`id`,`data`,`updated_at`,`request_url`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, DbDataCacheEntity item) {
            DbDataCacheEntity entity = (DbDataCacheEntity) item;
            // The id is bound as a plain long; an id of 0 is what the nullif in the query turns
            // into NULL.
            statement.bindLong(1, entity.getId());
            // Every nullable column branches on null, so bindString only ever receives non-null strings.
            if (entity.getData() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getData());
            }

            if (entity.getUpdatedAt() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getUpdatedAt());
            }

            if (entity.getRequestUrl() == null) {
               statement.bindNull(4);
               // Returning here only skips the non-null bind below, so it matches the else
               // branches used for columns 2 and 3.
               return;
            }

            statement.bindString(4, entity.getRequestUrl());
         }
      };
      new AtomicBoolean(false);
      this.__updateAdapterOfDbDataCacheEntity = new EntityDeletionOrUpdateAdapter<DbDataCacheEntity>(__db) {
         @Override
         public String createQuery() {
            // The id is bound twice, as the new value and in the WHERE clause, so the matched row
            // keeps its id; OR REPLACE removes any other row that would then clash on a unique
            // column.
            return "UPDATE OR REPLACE `home_page` SET `id` = ?,`data` = ?,`updated_at` = ?,`request_url` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, DbDataCacheEntity item) {
            DbDataCacheEntity entity = (DbDataCacheEntity) item;
            statement.bindLong(1, entity.getId());
            if (entity.getData() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getData());
            }

            if (entity.getUpdatedAt() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getUpdatedAt());
            }

            if (entity.getRequestUrl() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getRequestUrl());
            }

            // Slot 5 is the WHERE id = ? parameter and takes the same id as slot 1.
            statement.bindLong(5, entity.getId());
         }
      };
   }

   @Override
   public long insert(Object note) {
      DbDataCacheEntity entity = (DbDataCacheEntity) note;
      // Room throws if a write runs on the main thread, unless the database was built to allow
      // main-thread queries.
      this.__db.assertNotMainThread();
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long rowId;
      try {
         // The adapter binds, runs and hands the shared statement back on every path.
         rowId = this.__insertAdapterOfDbDataCacheEntity.insertAndReturnId(entity);
         // Marked successful only after the insert returned, so an exception skips this line and
         // endTransaction rolls the insert back.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return rowId;
   }

   @Override
   public void delete(Object entity) {
      DbDataCacheEntity item = (DbDataCacheEntity) entity;
      this.__db.assertNotMainThread();
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // Runs the update adapter's UPDATE OR REPLACE for item, matched on its id; the
         // affected-row count that handle returns is discarded.
         this.__updateAdapterOfDbDataCacheEntity.handle(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public DbDataCacheEntity getEntity(String id) {
      // The query object comes from Room's shared pool with one argument slot, so it must be
      // released, which the finally below does.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM home_page WHERE request_url= ?", 1);
      // A null id binds NULL, and request_url = NULL is never true in SQL, so a null id always
      // returns null.
      if (id == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, id);
      }

      this.__db.assertNotSuspendingTransaction();
      // false means the cursor is not copied into memory, and the null argument passes no
      // cancellation signal.
      Cursor cursor = DBUtil.query(this.__db, _statement, false, null);

      DbDataCacheEntity entity;
      read: {
         try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int requestUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "request_url");
            // Only the first row is read; if several rows share a request_url, the rest are
            // ignored.
            if (cursor.moveToFirst()) {
               long entityId = cursor.getLong(_cursorIndexOfId);
               boolean dataIsNull = cursor.isNull(dataIndex);
               String noValue = null;
               String data;
               if (dataIsNull) {
                  data = null;
               } else {
                  data = cursor.getString(dataIndex);
               }

               String updatedAt;
               if (cursor.isNull(updatedAtIndex)) {
                  updatedAt = null;
               } else {
                  updatedAt = cursor.getString(updatedAtIndex);
               }

               String requestUrl;
               if (cursor.isNull(requestUrlIndex)) {
                  requestUrl = noValue;
               } else {
                  requestUrl = cursor.getString(requestUrlIndex);
               }

               entity = new DbDataCacheEntity(entityId, data, updatedAt, requestUrl);
               // Leaves the labelled block with entity set and skips the null assignment below;
               // the finally still closes the cursor and releases the query.
               break read;
            }
         } finally {
            cursor.close();
            _statement.release();
         }

         // Reached only when the cursor had no rows, after the finally has already closed it.
         entity = null;
      }

      return entity;
   }

   @Override
   public long getTimestamp(String id) {
      // == and = are the same operator in SQLite, so this matches exactly as getEntity does.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM home_page WHERE request_url==?", 1);
      if (id == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, id);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, _statement, false, null);

      long result;
      read: {
         try {
            if (cursor.moveToFirst()) {
               // Reads the column at position 0 rather than looking it up by name, so the value
               // depends on the table's column order.
               result = cursor.getLong(0);
               break read;
            }
         } finally {
            cursor.close();
            _statement.release();
         }

         // 0 stands for no matching row and is also what a null id produces.
         result = 0L;
      }

      return result;
   }
}
