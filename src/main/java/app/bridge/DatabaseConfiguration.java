/*
 * Carries the settings used to open a Room database: the open-helper factory, context, name,
 * migrations, query executor and a few behaviour flags. The constructor copies a subset of its
 * arguments into final fields, and canMigrate reads two of the stored flags to decide whether a
 * version change may be handled destructively.
 */
package app.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory openHelperFactory;
    public final Context context;
    public final String name;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final List<Object> autoMigrations;
    public final boolean multiInstance;
    public final Executor queryExecutor;
    /**
     * Records only whether an invalidation service intent was supplied; the intent object itself
     * is not kept.
     */
    public final boolean hasIntent;

    public final boolean fallbackToDestructive;
    public final boolean requireUpgrade;
    public final int mode;
    public final List<Object> typeConverters;

    @SuppressLint(value={"LambdaLast"})
    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory, RoomDatabase.MigrationContainer migrationContainer, List callbacks, boolean multiInstanceInvalidation, int mode, Executor queryExecutor, Executor transactionExecutor, Intent multiInstanceInvalidationServiceIntent, boolean allowDestructiveMigrationOnDowngrade, boolean enableMigrationOnJournalMode, Set requiredMigrationSchemas, String copyFromAssetPath, File copyFromFile, Callable copyFromInputStream, List typeConverters, List autoMigrationSpecs) {
        this.openHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.multiInstance = multiInstanceInvalidation;
        this.mode = mode;
        this.queryExecutor = queryExecutor;
        this.hasIntent = multiInstanceInvalidationServiceIntent != null;
        this.fallbackToDestructive = allowDestructiveMigrationOnDowngrade;
        this.requireUpgrade = enableMigrationOnJournalMode;
        // A null list is replaced by an empty one, so readers of typeConverters and autoMigrations
        // can iterate without a null check.
        this.typeConverters = typeConverters == null ? Collections.emptyList() : typeConverters;
        this.autoMigrations = autoMigrationSpecs == null ? Collections.emptyList() : autoMigrationSpecs;
    }

    /**
     * Returns false only for a downgrade (current above new) while requireUpgrade is set; in every
     * other case it returns fallbackToDestructive. Example: current 3, new 2 with requireUpgrade
     * true gives false, while current 1, new 2 gives whatever fallbackToDestructive holds.
     */
    public boolean canMigrate(int currentVersion, int newVersion) {
        int oldVersion = currentVersion;
        return (!(oldVersion > newVersion ? true : false) || !(this.requireUpgrade)) ? this.fallbackToDestructive : false;
    }

}
