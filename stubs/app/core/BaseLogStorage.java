// Stand-in for the session recorder SDK's log storage base: the storage root, which the recorder's start sets, the limits a storage is built with and the check against them.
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

    /** Whether the storage's folder is under its size cap and its share of the free space; one without limits always is. */
    public boolean hasEnoughSpace() {
        if (config == null) {
            return true;
        }
        File folder = new File(config.getPath());
        long used = sizeOf(folder);
        File existing = folder;
        while (existing != null && !existing.exists()) {
            existing = existing.getParentFile();
        }
        long free = existing == null ? 0L : FileUtilKt.getFreeMemory(existing);
        return used < config.getMaxSize() && used < (long) (free * config.getFreeSpaceShare());
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0L;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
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
