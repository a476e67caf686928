/*
 * Helpers for files and directories that log through Logger, and most of them turn failures into
 * log entries and fallback results instead of thrown exceptions. Writing goes from writeJson
 * through writeString, which creates the file and then writes or appends UTF-8 text; readText
 * reads UTF-8 text back and yields null when nothing could be read. createDirectory joins path
 * parts onto a base and can create directories through withRootPrefix. Each log call first asks
 * Logger.check for the same aspect value and a level, so message strings are built only when that
 * check allows them.
 */
package app.core;

import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import serialization.JsonConvertible;

public final class FileUtilKt {

    public static final String separator = File.separator;

    /**
     * Joins the base path and each part with the separator; for example, base /data with parts x
     * and y gives /data/x/y, and scopedStorage appends one more separator. The File is returned
     * whether or not creation was asked for or worked.
     */
    public static final File createDirectory(File file, boolean scopedStorage, boolean mkdirs, String... pathParts) {
        StringBuilder builder = new StringBuilder();
        builder.append(file);
        for (String part : pathParts) {
            builder.append(separator);
            builder.append(part);
        }
        if (scopedStorage) {
            builder.append(separator);
        }
        File directory = new File(builder.toString());
        if (mkdirs) {
            // Exceptions from mkdirs() are logged, not thrown.
            Object result;
            try {
                // mkdirs runs on the withRootPrefix form of the path, which differs from the
                // returned directory for paths not ending with the separator. A false result is
                // not logged; only a thrown failure is.
                result = withRootPrefix(directory).mkdirs();
            } catch (Throwable t) {
                result = kotlin.ResultKt.createFailure(t);
            }
            // A Boolean result is never a Failure, so exceptionOrNull is set only when mkdirs
            // threw.
            Throwable exceptionOrNull = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
            if (exceptionOrNull != null) {
                Logger logger = Logger.INSTANCE;
                LogLevel level = LogLevel.WARN;
                if (logger.check(32768L, true, level) == Logger.Decision.ALLOWED) {
                    logger.log(32768L, level, "FileUtil",
                            new StringBuilder()
                            .append(new StringBuilder().append("File.mkdirsSafe() failed: path = ")
                            .append(directory.getPath()).append(", throwable = ")
                            .append(LogFormatter.describeThrowable(exceptionOrNull)).toString())
                            .append(", [logAspect: ").append(LogAspect.toTag(32768L)).append(']').toString());
                }
            }
        }
        return directory;
    }

    /**
     * Bit 1 of defaults resets dirsOnly to false. When listFiles returns null, because the path is
     * not a directory or could not be read, the kotlin.collections.EmptyList.INSTANCE fallback is used instead of throwing.
     */
    public static List listFileNames(File file, boolean dirsOnly, int defaults) {
        if ((defaults & 1) != 0) {
            dirsOnly = false;
        }
        File[] files = file.listFiles();
        Iterable iterable;
        if (files == null) {
            iterable = null;
        } else {
            ArrayList<File> matching = new ArrayList<>();
            for (File child : files) {
                // With dirsOnly false every child is kept; with true, plain files and any other
                // non-directory entries are dropped.
                if (!dirsOnly || child.isDirectory()) {
                    matching.add(child);
                }
            }
            iterable = matching;
        }
        if (iterable == null) {
            iterable = kotlin.collections.EmptyList.INSTANCE;
        }
        // The list is presized to the iterable's size, or 10 if it is not a collection. Only bare
        // names from getName are returned, with no parent path, in the order that listFiles
        // produced.
        ArrayList<String> names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (File child : (Iterable<File>) iterable) {
            names.add(child.getName());
        }
        return names;
    }

    public static void writeJson(File file, JsonConvertible obj, boolean append, int defaults) {
        // Bit 2 of defaults forces overwrite; for example, defaults 2 replaces the file's content
        // even when append was true.
        if ((defaults & 2) != 0) {
            append = false;
        }
        writeString(file, obj.toJson().toString(), append);
    }

    public static final void writeString(File file, String content, boolean append) {
        Logger logger = Logger.INSTANCE;
        LogLevel debug = LogLevel.DEBUG;
        if (logger.check(32768L, true, debug) == Logger.Decision.ALLOWED) {
            logger.log(32768L, debug, "FileUtil",
                    new StringBuilder()
                    .append(new StringBuilder().append("File.writeString() writing: file = ")
                    .append(LogFormatter.describeFile(file)).append(", append = ").append(append).toString())
                    .append(", [logAspect: ").append(LogAspect.toTag(32768L)).append(']').toString());
        }
        LogLevel verbose = LogLevel.VERBOSE;
        // At verbose level the whole content is logged, whatever its size.
        if (logger.check(32768L, true, verbose) == Logger.Decision.ALLOWED) {
            logger.log(32768L, verbose, "FileUtil",
                    new StringBuilder().append("File.writeString(): content = \n").append(content).append(", [logAspect: ").append(LogAspect.toTag(32768L)).append(']').toString());
        }
        try {
            // The boolean from createNewFile is ignored, so an existing file is written to as
            // well. If the parent directory is missing, it throws IOException, which lands in the
            // catch below.
            file.createNewFile();
            if (append) {
                kotlin.io.FilesKt.appendText(file, content, kotlin.text.Charsets.UTF_8);
            } else {
                kotlin.io.FilesKt.writeText(file, content, kotlin.text.Charsets.UTF_8);
            }
        } catch (IOException e) {
            // The failure is only logged; the caller gets no sign that the write did not happen.
            Logger warnLogger = Logger.INSTANCE;
            LogLevel warn = LogLevel.WARN;
            if (warnLogger.check(32768L, true, warn) == Logger.Decision.ALLOWED) {
                warnLogger.log(32768L, warn, "FileUtil",
                        new StringBuilder()
                        .append(new StringBuilder().append("File.writeString() write failed: file = ")
                        .append(LogFormatter.describeFile(file)).append(", exception = ")
                        .append(LogFormatter.describeThrowable(e)).toString())
                        .append(", [logAspect: ").append(LogAspect.toTag(32768L)).append(']').toString());
            }
        }
    }

    public static final void deleteRecursively(File file) {
        // A missing file makes this a no-op.
        if (file.exists()) {
            try {
                // The boolean result is discarded, so a partial deletion that returns false goes
                // unlogged; only thrown exceptions are logged, at debug level.
                kotlin.io.FilesKt.deleteRecursively(file);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                LogLevel level = LogLevel.DEBUG;
                if (logger.check(32768L, true, level) == Logger.Decision.ALLOWED) {
                    logger.log(32768L, level, "FileUtil",
                            new StringBuilder()
                            .append(new StringBuilder().append("File.deleteRecursivelySL() failed: file = ")
                            .append(LogFormatter.describeFile(file)).append(", exception = ")
                            .append(LogFormatter.describeThrowable(e)).toString())
                            .append(", [logAspect: ").append(LogAspect.toTag(32768L)).append(']').toString());
                }
            }
        }
    }

    public static final boolean exists(File file) {
        boolean result;
        try {
            result = file.exists();
            Logger logger = Logger.INSTANCE;
            LogLevel level = LogLevel.VERBOSE;
            if (logger.check(32768L, true, level) == Logger.Decision.ALLOWED) {
                String message = "File.existsSL() check if file exists: file = " + LogFormatter.describeFile(file)
                        + ", exists = " + result;
                logger.log(32768L, level, "FileUtil", message + ", [logAspect: " + LogAspect.toTag(32768L) + "]");
            }
        } catch (Exception e) {
            Logger logger = Logger.INSTANCE;
            LogLevel level = LogLevel.WARN;
            if (logger.check(32768L, true, level) == Logger.Decision.ALLOWED) {
                logger.log(32768L, level, "FileUtil",
                        new StringBuilder().append("File.existsSL() failed: exception = ").append(LogFormatter.describeThrowable(e)).append(", [logAspect: ").append(LogAspect.toTag(32768L)).append(']').toString());
            }
            result = false;
        }
        return result;
    }

    public static final long getFreeMemory(File file) {
        // Nothing here catches a failure from StatFs, so it reaches the caller.
        StatFs statFs = new StatFs(file.getPath());
        Long availableBlocksLong = statFs.getAvailableBlocksLong();
        // The int getter is used only when the Long value is null.
        long availableBlocks = availableBlocksLong == null ? statFs.getAvailableBlocks() : availableBlocksLong.longValue();
        Long blockSizeLong = statFs.getBlockSizeLong();
        // Free bytes equal available blocks times block size, computed in long; for example, 1,000
        // blocks of 4,096 bytes give 4,096,000.
        long freeMemory = availableBlocks * (blockSizeLong == null ? statFs.getBlockSize() : blockSizeLong.longValue());
        Logger logger = Logger.INSTANCE;
        LogLevel level = LogLevel.INFO;
        if (logger.check(32768L, true, level) == Logger.Decision.ALLOWED) {
            logger.log(32768L, level, "FileUtil",
                    "File.getFreeMemory() memory obtained: freeMemory = " + LogFormatter.formatBytes(freeMemory)
                    + ", [logAspect: " + LogAspect.toTag(32768L) + "]");
        }
        return freeMemory;
    }

    // A path that does not end with the separator is cut back to its last separator.
    public static final File withRootPrefix(File file) {
        // A path ending with the separator, such as the root, is returned unchanged.
        String path = file.getPath();
        if (!kotlin.text.StringsKt.endsWith(path, separator, false)) {
            String parentPath = file.getPath();
            // For example, /a/b/c is cut at its last separator and rebuilt from /a/b/, while c,
            // which has no separator, becomes c/.
            int lastSeparator = parentPath.lastIndexOf(separator);
            if (lastSeparator != -1) {
                parentPath = parentPath.substring(0, lastSeparator);
            }
            file = new File(parentPath + separator);
        }
        return file;
    }

    /**
     * Reads the whole file as UTF-8, logging the call and the resulting text.
     */
    public static final String readText(File file) {
        Logger logger = Logger.INSTANCE;
        LogLevel debug = LogLevel.DEBUG;
        if (logger.check(32768L, true, debug) == Logger.Decision.ALLOWED) {
            logger.log(32768L, debug, "FileUtil",
                    "File.readTextSL() called with: file = " + LogFormatter.describeFile(file) + ", [logAspect: "
                    + LogAspect.toTag(32768L) + "]");
        }
        // Stays null when the file does not exist or reading fails; an empty file gives an empty
        // string instead.
        String text = null;
        if (file.exists()) {
            try {
                Charset charset = kotlin.text.Charsets.UTF_8;
                InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
                String content;
                try {
                    content = kotlin.io.TextStreamsKt.readText(inputStreamReader);
                } catch (Throwable t) {
                    // closeFinally runs on the failure path as well as the success path, before the
                    // throwable is rethrown.
                    kotlin.io.CloseableKt.closeFinally(inputStreamReader, t);
                    throw t;
                }
                // On success the reader is closed with no cause before the content is published to
                // text.
                kotlin.io.CloseableKt.closeFinally(inputStreamReader, null);
                text = content;
            } catch (Exception e) {
                LogLevel warn = LogLevel.WARN;
                if (logger.check(32768L, true, warn) == Logger.Decision.ALLOWED) {
                    logger.log(32768L, warn, "FileUtil",
                            new StringBuilder().append("File.readTextSL() failed: exception = ").append(LogFormatter.describeThrowable(e)).append(", [logAspect: ").append(LogAspect.toTag(32768L)).append(']').toString());
                }
            }
        }
        // Logged on every call, so a missing file logs its content as null.
        LogLevel verbose = LogLevel.VERBOSE;
        if (logger.check(32768L, true, verbose) == Logger.Decision.ALLOWED) {
            logger.log(32768L, verbose, "FileUtil",
                    new StringBuilder().append("File.read(): content = \n").append(text).append(", [logAspect: ").append(LogAspect.toTag(32768L)).append(']').toString());
        }
        return text;
    }
}
