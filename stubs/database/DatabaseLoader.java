// Stand-in for Google datatransport's event store reads: the cursor callback, its column set and the metadata entry a row gives.
package database;

import columns.ColumnSet;

public final class DatabaseLoader {

    public static final ColumnSet COLUMNS = new ColumnSet();

    private DatabaseLoader() {
    }

    public interface LoaderCallback {
        Object onLoaded(Object cursor);
    }

    public static final class RecordEntry {
        public final String key;
        public final String value;
        public final Object extra;

        public RecordEntry(String key, String value, Object extra) {
            this.key = key;
            this.value = value;
            this.extra = extra;
        }
    }
}
