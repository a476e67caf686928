/*
 * Stores internal logs under a lazily resolved root folder and can delete them. The root is a
 * folder named internallog under BaseLogStorage's root directory, computed once on first use. The
 * base storage is configured with that path and fixed size limits, while logDir resolves a further
 * child through createDirectory. Deleting removes logDir recursively and then logs the call at
 * verbose level.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.Arrays;

public final class InternalLogStorageHandler extends BaseLogStorage implements DataSink {
    /**
     * Shared by all instances; the first access, in the constructor or in logDir, resolves the
     * path.
     */
    public static final Lazy<File> INTERNAL_LOG_ROOT_FOLDER = LazyKt.lazy(InternalLogDirInitializer.instance);
    public final Lazy logDir = LazyKt.lazy(() -> {
        File parent = (File) ((Lazy) INTERNAL_LOG_ROOT_FOLDER).getValue();
        String[] suffixes = {"internallogs.txt"};
        Intrinsics.checkNotNullParameter(suffixes, "suffixes");
        File childFile = FileUtilKt.createDirectory(parent, false, true, Arrays.copyOf(suffixes, suffixes.length));
        return childFile;
    });

    public InternalLogStorageHandler() {
        // Constructing the handler forces the root folder to resolve, so BaseLogStorage's root
        // directory must already be available.
        super(new LogStorageConfig(((File) ((Lazy) INTERNAL_LOG_ROOT_FOLDER).getValue()).getPath(), 50000000L, 0.05F, 50000000L, kotlin.collections.EmptyList.INSTANCE, "InternalLogStorageHandler"));
    }

    public final File getLogDir() {
        return (File) logDir.getValue();
    }

    public void deleteInternalLogs() {
        FileUtilKt.deleteRecursively(getLogDir());
        long logAspect = 8388608L;
        Logger logger = Logger.INSTANCE;
        LogLevel level = LogLevel.VERBOSE;
        Logger.Decision aspectLevel = logger.check(logAspect, true, level);

        // check decides whether and how to log: the first mapped case adds a file description and
        // the aspect's enabled state, the second logs a plain message, and the rest skip.
        switch(Logger.LogDecisionMap.switchMap[aspectLevel.ordinal()]) {
            case 1:
                logger.log(logAspect, level, "InternalLogStorageHandler", Intrinsics.stringPlus("deleteInternalLogs(): file = ", LogUtilsKt.describeFile(getLogDir())) + ", [logAspect: " + LogAspect.isEnabled(logAspect) + "]");
                break;
            case 2:
                logger.log(logAspect, level, "InternalLogStorageHandler", "deleteInternalLogs() called");
                break;
            default:
                break;
        }
    }

    public static final class InternalLogDirInitializer extends Lambda implements Function0 {
        public static final InternalLogDirInitializer instance = new InternalLogDirInitializer();

        public InternalLogDirInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new File(BaseLogStorage.INSTANCE.getRootDir(), "internallog");
        }
    }
}
