/*
 * Implements SupportSQLiteOpenHelper by forwarding the database name and the write-ahead-logging
 * setting to another helper held in delegate. Readable requests take the same path as writable
 * ones. The nested QueryArgs carries an SQL string and its bind arguments, which PairTask.invoke
 * compiles and binds in list order.
 */
package app.bridge;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingOpenHelper
        implements SupportSQLiteOpenHelper {
    /**
     * Target of the name and WAL calls; it must be assigned before either call, since neither
     * checks it for null.
     */
    public SupportSQLiteOpenHelper delegate;
    public PlaceholderDatabase callback;

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        Objects.requireNonNull(this.callback);
        throw null;
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        // Readable and writable access share one path, so any change to getWritableDatabase also
        // changes read access.
        return getWritableDatabase();
    }

    public SupportSQLiteOpenHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        // Always ends in a NullPointerException.
        throw null;
    }

    public abstract static class PlaceholderDatabase
            implements SupportSQLiteDatabase {
    }

    /**
     * Holds one SQL text plus arguments; the position in bindArgs plus one becomes the statement
     * parameter index when PairTask.invoke binds them.
     */
    public abstract static class QueryArgs implements SupportSQLiteStatement {
        public String sql;
        public ArrayList<Object> bindArgs;
    }
}
