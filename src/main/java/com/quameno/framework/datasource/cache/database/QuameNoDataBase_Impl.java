package com.quameno.framework.datasource.cache.database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.InvalidationTracker;

import app.bridge.f_2;
import app.bridge.q_2;

import h1.e_2;

import app.homecache.DataCacheDao;
import app.homecache.HomePageCacheDao;

import i1.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the single table home_page and one DAO.
 */
public final class QuameNoDataBase_Impl extends QuameNoDataBase {

    /**
     * volatile makes the double-checked locking in getHomePageDao publish a fully built DAO.
     */
    public volatile DataCacheDao homePageDao;

    @Override
    public c_2 d(f_2 configuration) {
        q_2 callback = new q_2(configuration, new q_2.a_2(12) {
            // Compares the expected schema of home_page with the one found in the database.
            @Override
            public q_2.b_2 a(i1.a_2 db) {
                // Only id is NOT NULL, and it is the primary key at position 1. The other three
                // columns are nullable TEXT with pk 0, and no foreign keys or indices are
                // expected.
                HashMap<String, e_2.a_2> hashMap = new HashMap<>(4);
                hashMap.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap.put("data", new e_2.a_2("data", "TEXT", false, 0, null, 1));
                hashMap.put("updated_at", new e_2.a_2("updated_at", "TEXT", false, 0, null, 1));
                hashMap.put("request_url", new e_2.a_2("request_url", "TEXT", false, 0, null, 1));
                HashSet<e_2.b_2> hashSet = new HashSet<>(0);
                HashSet<e_2.d_2> hashSet2 = new HashSet<>(0);
                e_2 expected = new e_2("home_page", hashMap, hashSet, hashSet2);

                Cursor columnCursor = db.T0("PRAGMA table_info(`home_page`)");
                HashMap<String, e_2.a_2> existingColumns = new HashMap<>();
                try {
                    if (columnCursor.getColumnCount() > 0) {
                        int nameIndex = columnCursor.getColumnIndex("name");
                        int typeIndex = columnCursor.getColumnIndex("type");
                        int notNullIndex = columnCursor.getColumnIndex("notnull");
                        int primaryKeyIndex = columnCursor.getColumnIndex("pk");
                        int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
                        while (columnCursor.moveToNext()) {
                            String name = columnCursor.getString(nameIndex);
                            String type = columnCursor.getString(typeIndex);
                            // SQLite reports notnull as 0 or 1, and any nonzero value counts as
                            // NOT NULL.
                            boolean notNull = columnCursor.getInt(notNullIndex) != 0;
                            int primaryKeyPosition = columnCursor.getInt(primaryKeyIndex);
                            String defaultValue = columnCursor.getString(defaultValueIndex);
                            existingColumns.put(name, new e_2.a_2(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                        }
                    }
                } finally {
                    columnCursor.close();
                }

                HashSet<e_2.b_2> existingForeignKeys = new HashSet<>();
                Cursor foreignKeyCursor = db.T0("PRAGMA foreign_key_list(`home_page`)");
                try {
                    int idIndex = foreignKeyCursor.getColumnIndex("id");
                    int seqIndex = foreignKeyCursor.getColumnIndex("seq");
                    int tableIndex = foreignKeyCursor.getColumnIndex("table");
                    int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
                    int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
                    List<e_2.c_2> mappings = e_2.a(foreignKeyCursor);
                    int count = foreignKeyCursor.getCount();
                    for (int i = 0; i < count; i++) {
                        foreignKeyCursor.moveToPosition(i);
                        if (foreignKeyCursor.getInt(seqIndex) == 0) {
                            int id = foreignKeyCursor.getInt(idIndex);
                            ArrayList<String> fromColumns = new ArrayList<>();
                            ArrayList<String> toColumns = new ArrayList<>();
                            for (e_2.c_2 mapping : mappings) {
                                if (mapping.s == id) {
                                    fromColumns.add(mapping.u);
                                    toColumns.add(mapping.v);
                                }
                            }
                            existingForeignKeys.add(new e_2.b_2(foreignKeyCursor.getString(tableIndex),
                                    foreignKeyCursor.getString(onDeleteIndex),
                                    foreignKeyCursor.getString(onUpdateIndex), fromColumns, toColumns));
                        }
                    }
                } finally {
                    foreignKeyCursor.close();
                }

                Cursor indexCursor = db.T0("PRAGMA index_list(`home_page`)");
                HashSet<e_2.d_2> existingIndices = null;
                try {
                    int nameIndex = indexCursor.getColumnIndex("name");
                    int originIndex = indexCursor.getColumnIndex("origin");
                    int uniqueIndex = indexCursor.getColumnIndex("unique");
                    if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                        existingIndices = new HashSet<>();
                        while (indexCursor.moveToNext()) {
                            // Origin "c" marks indices made by CREATE INDEX. Automatic ones from
                            // UNIQUE or PRIMARY KEY ("u", "pk") are skipped, so they never count
                            // against the empty expected set.
                            if (!"c".equals(indexCursor.getString(originIndex))) {
                                continue;
                            }
                            e_2.d_2 index = e_2.b(db, indexCursor.getString(nameIndex),
                                    indexCursor.getInt(uniqueIndex) == 1);
                            if (index == null) {
                                // one unreadable index leaves the indices unknown
                                existingIndices = null;
                                break;
                            }
                            existingIndices.add(index);
                        }
                    }
                } finally {
                    indexCursor.close();
                }

                e_2 existing = new e_2("home_page", existingColumns, existingForeignKeys, existingIndices);
                // A mismatch is reported through the result object with both schemas in the
                // message; nothing is thrown here.
                if (!expected.equals(existing)) {
                    return new q_2.b_2(false, "home_page(com.quameno.framework.datasource.cache.model.DbDataCacheEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new q_2.b_2(true, null);
            }
        }, "808bb13c680ab9282452b82ee9c0c206", "e303e23d64f4c64b3859435ee059fffd");
        Context context = configuration.b;
        String str = configuration.c;
        // A null context throws, so a configuration without one cannot open the database.
        if (context != null) {
            j1.c_2 openHelperFactory = (j1.c_2) configuration.a;
            return new j1.b_2(context, str, callback, false);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public List<g1.b_2> e(Map<Class<? extends g1.a_2>, g1.a_2> autoMigrationSpecs) {
        // There are no auto-migrations, so the list is always empty.
        return Arrays.asList(new g1.b_2[0]);
    }

    @Override
    public Set<Class<? extends g1.a_2>> f() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        HashMap hashMap = new HashMap();
        hashMap.put(DataCacheDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public InvalidationTracker c() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Only home_page is observed, with no shadow tables or views.
        return new InvalidationTracker(this, hashMap, hashMap2, "home_page");
    }

    @Override
    public DataCacheDao getHomePageDao() {
        // The unlocked read is the fast path. The second null check under the lock ensures at most
        // one HomePageCacheDao is created.
        if (this.homePageDao != null) {
            return this.homePageDao;
        }
        synchronized (this) {
            if (this.homePageDao == null) {
                this.homePageDao = new HomePageCacheDao(this);
            }
        }
        return this.homePageDao;
    }
}
