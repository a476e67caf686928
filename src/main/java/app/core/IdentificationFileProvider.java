/*
 * Resolves files inside the identification directory, whose File is built once, on first use,
 * through a lazy holder. getFile asks for identification.txt without creating it and passes its
 * flag on as the storage check.
 */
package app.core;

import kotlin.LazyKt;
import java.io.File;
import java.util.Arrays;
import kotlin.Lazy;
import org.jetbrains.annotations.NotNull;

public final class IdentificationFileProvider extends BaseLogStorage implements EventSink {
    
    public static final Lazy<File> identificationFile = LazyKt.lazy(IdentificationFileFactory.INSTANCE);
    
    public IdentificationFileProvider() {
        super(null);
    }
    
    public File getFile(boolean z, String str) {
        return resolveFile(false, z, str, "identification.txt");
    }
    
    public File resolveFile(boolean create, boolean checkStorage, @NotNull String... names) {
        // The names array is copied before it is handed on.
        return FileUtilKt.createDirectory(identificationFile.getValue(), create, checkStorage, Arrays.copyOf(names, names.length));
    }
    
}
