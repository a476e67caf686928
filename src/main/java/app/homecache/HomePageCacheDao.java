package app.homecache;

import android.database.Cursor;

import com.quameno.framework.datasource.cache.model.DbDataCacheEntity;

import app.bridge.h_2;
import app.bridge.o_2;
import app.bridge.r_2;

import h1.b_2;
import h1.c_2;

import i1.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cache access for the home_page table, read by request_url. Each write prepares, binds and runs
 * one statement between __db.i() and __db.j(), and j() is always reached through finally.
 */
public final class HomePageCacheDao implements DataCacheDao {
   public final o_2 __db;
   public final h_2 __insertAdapterOfDbDataCacheEntity;
   public final h_2<DbDataCacheEntity> __updateAdapterOfDbDataCacheEntity;

   public HomePageCacheDao(final o_2 __db) {
      this.__db = __db;
      this.__insertAdapterOfDbDataCacheEntity = new h_2(__db, 1) {
         @Override
         public String c() {
            // nullif turns an id of 0 into NULL so SQLite assigns a fresh rowid. OR REPLACE makes
            // a row with a clashing key replace the stored one instead of failing.
            return "INSERT OR REPLACE INTO `home_page` (`id`,`data`,`updated_at`,`request_url`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void e(f_2 statement, Object item) {
            DbDataCacheEntity entity = (DbDataCacheEntity) item;
            statement.B0(1, entity.getId());
            // Every nullable column branches on null, so D only ever receives non-null strings.
            if (entity.getData() == null) {
               statement.V(2);
            } else {
               statement.D(2, entity.getData());
            }

            if (entity.getUpdatedAt() == null) {
               statement.V(3);
            } else {
               statement.D(3, entity.getUpdatedAt());
            }

            if (entity.getRequestUrl() == null) {
               statement.V(4);
               return;
            }

            statement.D(4, entity.getRequestUrl());
         }
      };
      new AtomicBoolean(false);
      this.__updateAdapterOfDbDataCacheEntity = new h_2(__db, 0) {
         @Override
         public String c() {
            // The id is bound twice: position 1 sets it and position 5 picks the row, so the row
            // is matched by the entity's own id.
            return "UPDATE OR REPLACE `home_page` SET `id` = ?,`data` = ?,`updated_at` = ?,`request_url` = ? WHERE `id` = ?";
         }

         @Override
         public void e(f_2 statement, Object item) {
            DbDataCacheEntity entity = (DbDataCacheEntity) item;
            statement.B0(1, entity.getId());
            if (entity.getData() == null) {
               statement.V(2);
            } else {
               statement.D(2, entity.getData());
            }

            if (entity.getUpdatedAt() == null) {
               statement.V(3);
            } else {
               statement.D(3, entity.getUpdatedAt());
            }

            if (entity.getRequestUrl() == null) {
               statement.V(4);
            } else {
               statement.D(4, entity.getRequestUrl());
            }

            statement.B0(5, entity.getId());
         }
      };
   }

   @Override
   public long insert(Object note) {
      DbDataCacheEntity entity = (DbDataCacheEntity) note;
      this.__db.b();
      this.__db.a();
      this.__db.i();

      long rowId;
      try {
         h_2 adapter = this.__insertAdapterOfDbDataCacheEntity;
         f_2 statement = adapter.a();
         try {
            adapter.e(statement, entity);
            // On any throwable the statement goes to adapter.d before the rethrow, so no path
            // leaves it without a hand-back.
            rowId = statement.Q0();
         } catch (Throwable e) {
            adapter.d(statement);
            throw e;
         }
         // hand the shared statement back to the adapter
         if (statement == adapter.c) {
            adapter.a.set(false);
         }
         this.__db.c.O0().C0();
      } finally {
         this.__db.j();
      }

      return rowId;
   }

   @Override
   public void delete(Object entity) {
      DbDataCacheEntity item = (DbDataCacheEntity) entity;
      this.__db.b();
      this.__db.a();
      this.__db.i();

      try {
         h_2<DbDataCacheEntity> adapter = this.__updateAdapterOfDbDataCacheEntity;
         f_2 statement = adapter.a();
         try {
            adapter.e(statement, item);
            statement.O();
         } catch (Throwable e) {
            adapter.d(statement);
            throw e;
         }
         // hand the shared statement back to the adapter
         if (statement == adapter.c) {
            adapter.a.set(false);
         }
         this.__db.c.O0().C0();
      } finally {
         this.__db.j();
      }

   }

   @Override
   public DbDataCacheEntity getEntity(String id) {
      // A null url binds NULL, and in SQL "request_url = NULL" matches nothing, so a null argument
      // always yields null.
      r_2 _statement = r_2.a("SELECT * FROM home_page WHERE request_url= ?", 1);
      if (id == null) {
         _statement.V(1);
      } else {
         _statement.D(1, id);
      }

      this.__db.b();
      Cursor cursor = c_2.a(this.__db, _statement, false, null);

      DbDataCacheEntity entity;
      read: {
         try {
            int _cursorIndexOfId = b_2.a(cursor, "id");
            int dataIndex = b_2.a(cursor, "data");
            int updatedAtIndex = b_2.a(cursor, "updated_at");
            int requestUrlIndex = b_2.a(cursor, "request_url");
            // Only the first matching row is read, and further rows with the same url are ignored.
            // No row gives null.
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
               break read;
            }
         } finally {
            // Cursor and statement are closed on every path, including exceptions from the column
            // lookups.
            cursor.close();
            _statement.c();
         }

         entity = null;
      }

      return entity;
   }

   @Override
   public long getTimestamp(String id) {
      // In SQLite, == is plain equality, so this matches the same rows as getEntity.
      r_2 _statement = r_2.a("SELECT * FROM home_page WHERE request_url==?", 1);
      if (id == null) {
         _statement.V(1);
      } else {
         _statement.D(1, id);
      }

      this.__db.b();
      Cursor cursor = c_2.a(this.__db, _statement, false, null);

      long result;
      read: {
         try {
            if (cursor.moveToFirst()) {
               // Returns 0 when no row matches, which includes every null url.
               result = cursor.getLong(0);
               break read;
            }
         } finally {
            cursor.close();
            _statement.c();
         }

         result = 0L;
      }

      return result;
   }
}
