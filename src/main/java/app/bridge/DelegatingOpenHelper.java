package app.bridge;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Name and write-ahead-logging calls go straight to delegate. The delegate must be assigned first,
 * otherwise these calls throw NullPointerException.
 */
public final class DelegatingOpenHelper
        implements sqlite.OpenHelper, DelegateProvider {
    public sqlite.OpenHelper delegate;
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
    public sqlite.SupportDb openDatabase() {
        // Ends in a NullPointerException whether or not callback is set.
        Objects.requireNonNull(this.callback);
        throw null;
    }

    @Override
    public sqlite.OpenHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        // Always ends in a NullPointerException.
        throw null;
    }

    public static final class PlaceholderDatabase
            implements sqlite.SupportDb {
    }

    /**
     * bindArgs is bound in list order: element 0 fills placeholder 1.
     */
    public static class QueryArgs implements sqlite.Query {
        public String sql;
        public ArrayList<Object> bindArgs;
    }
}
