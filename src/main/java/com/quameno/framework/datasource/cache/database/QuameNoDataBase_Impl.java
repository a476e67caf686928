/*
 * Room database implementation backed by one table, home_page, holding cached text with its update
 * time and request URL. createOpenHelper builds a delegate that creates, drops, opens and
 * validates that table at schema version 12, and the configured open-helper factory wraps it. The
 * invalidation tracker watches the same table, and clearAllTables empties it. quameNoDao lazily
 * creates a single DAO shared by every caller of this instance.
 */
package com.quameno.framework.datasource.cache.database;

import android.content.Context;

import androidx.room.InvalidationTracker;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.homecache.DataCacheDao;
import app.homecache.HomePageCacheDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QuameNoDataBase_Impl extends QuameNoDataBase {

    /**
     * volatile makes the double-checked locking in quameNoDao publish a fully built DAO.
     */
    public volatile DataCacheDao homePageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash passed after the delegate is the same string written into
        // room_master_table on creation, so a schema change here must update both together with
        // the version.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is a non-null autoincrementing primary key, and the other three columns are
                // nullable TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `home_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT, `updated_at` TEXT, `request_url` TEXT)");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery("808bb13c680ab9282452b82ee9c0c206"));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // After the drop, each registered callback gets onDestructiveMigration, so
                // listeners learn the cached rows are gone.
                db.execSQL("DROP TABLE IF EXISTS `home_page`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback roomCallback : mCallbacks) {
                        roomCallback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback roomCallback : mCallbacks) {
                        roomCallback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker initialised before user callbacks
                // run, so their onOpen sees a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback roomCallback : mCallbacks) {
                        roomCallback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Compares the expected schema of home_page with the one found in the database.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
                // Arguments are name, type, not-null flag, primary-key position, default value and
                // a final flag fixed at 1. Only id is non-null, at key position 1, while the rest
                // use 0.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                hashMap.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
                hashMap.put("request_url", new TableInfo.Column("request_url", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are expected, so an index added outside Room makes
                // validation fail.
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo expected = new TableInfo("home_page", hashMap, hashSet, hashSet2);

                // Reads the columns, foreign keys and the indices made by CREATE INDEX; automatic
                // ones from UNIQUE or PRIMARY KEY never count against the empty expected set.
                TableInfo existing = TableInfo.read(db, "home_page");
                // A mismatch returns false with the entity class name and both table descriptions
                // as the error text.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "home_page(com.quameno.framework.datasource.cache.model.DbDataCacheEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "808bb13c680ab9282452b82ee9c0c206", "e303e23d64f4c64b3859435ee059fffd");
        Context context = configuration.context;
        String str = configuration.name;
        // A null context throws IllegalArgumentException instead of building the helper.
        if (context != null) {
            SupportSQLiteOpenHelper.Factory openHelperFactory = configuration.sqliteOpenHelperFactory;
            return openHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(callback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    public List<Migration> e(Map<Class<?>, Object> autoMigrationSpecs) {
        // Returns an empty migration list whatever spec map is passed.
        return Arrays.asList(new Migration[0]);
    }

    public Set<Class<?>> f() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // DataCacheDao is registered with no required type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(DataCacheDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables and no views, so only home_page is tracked.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "home_page");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete, checkpoint and VACUUM below are blocking
        // disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `home_page`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if the delete fails. VACUUM runs only outside an enclosing
            // transaction, because SQLite rejects VACUUM inside one.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DataCacheDao quameNoDao() {
        // Lock-free fast path once the DAO exists.
        if (this.homePageDao != null) {
            return this.homePageDao;
        }
        synchronized (this) {
            // Re-checked under the lock, so threads racing past the first check still create only
            // one HomePageCacheDao.
            if (this.homePageDao == null) {
                this.homePageDao = new HomePageCacheDao(this);
            }
        }
        return this.homePageDao;
    }
}
