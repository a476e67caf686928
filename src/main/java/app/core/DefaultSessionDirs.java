/*
 * Zero-argument function that builds a list of exactly two directories under the application's
 * files directory. The first is a "sessions" folder. The second is a nested folder whose relative
 * path joins a fixed name and a version label with the platform separator. SessionStorage wraps
 * the singleton instance in a lazy value, so this runs on first use.
 */
package app.core;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultSessionDirs extends Lambda implements Function0 {
    public static final DefaultSessionDirs INSTANCE = new DefaultSessionDirs();

    public DefaultSessionDirs() {
        super(0);
    }

    @Override
    public Object invoke() {
        File[] fileArr = new File[2];
        // Both entries come from the files directory of the application that ApplicationHolder
        // supplies, so that application must already be available when this is invoked.
        ApplicationHolder applicationHolder = ApplicationHolder.INSTANCE;
        fileArr[0] = new File(ApplicationHolder.getApplication().getFilesDir(), "sessions");
        File filesDir = ApplicationHolder.getApplication().getFilesDir();
        StringBuilder sb = new StringBuilder();
        sb.append("smartlook");
        sb.append((Object) File.separator);
        sb.append("1.8.0-native");
        fileArr[1] = new File(filesDir, sb.toString());
        return kotlin.collections.CollectionsKt.listOf(fileArr);
    }
}
