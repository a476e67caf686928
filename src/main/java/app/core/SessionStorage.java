/*
 * Pairs an environment with a job manager and holds two class-wide values: a version parsed once
 * from a fixed string, and a lazily built list of session directories.
 */
package app.core;

import java.io.File;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionStorage {
    public static final Companion Companion = new Companion(null);
    public static final Version VERSION;
    public static final Lazy<List<File>> sessionDirs;
    public final Environment environment;
    public final JobManager jobManager;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        // Parsed once, when the class is initialised.
        Version versionD = Version.valueOf("2.0.0");
        VERSION = versionD;
        // The directory list is built on the first read of sessionDirs, not when the class loads.
        sessionDirs = LazyKt.lazy(DefaultSessionDirs.INSTANCE);
    }

    public SessionStorage(Environment environment, JobManager jobManager) {
        // Only jobManager is null-checked; environment may be null.
        Intrinsics.checkNotNullParameter(jobManager, "jobManager");
        this.environment = environment;
        this.jobManager = jobManager;
    }
}
