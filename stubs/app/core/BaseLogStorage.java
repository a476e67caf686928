// Stand-in for the session recorder SDK's log storage base: the storage root, which the recorder's start sets, and the limits a storage is built with.
package app.core;

import java.io.File;

public class BaseLogStorage {
    public static final BaseLogStorage INSTANCE = new BaseLogStorage(null);

    /** Set when the recorder starts; nothing in the app starts it. */
    public static File rootDirectory;

    public final LogStorageConfig config;

    public BaseLogStorage(LogStorageConfig config) {
        this.config = config;
    }

    public static File getRootDirectory() {
        if (rootDirectory == null) {
            throw new IllegalStateException("The recorder's storage root is not set");
        }
        return rootDirectory;
    }

    public File getRootDir() {
        return getRootDirectory();
    }

    /** Writes folder sizes; keeps the last size written. */
    public static class Writer {
        public static final int DEFAULT_SIZE = 0;
        private long written;

        public void write(FolderSize size) {
            written = size.getBytes();
        }

        public long currentSize(Writer writer) {
            return writer.written;
        }
    }
}
