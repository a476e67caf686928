/*
 * A singleton zero-argument Kotlin function that makes a new File named identification under
 * BaseLogStorage's root on each call.
 */
package app.core;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdentificationFileFactory extends Lambda<File> implements Function0<File> {
    
    public static final IdentificationFileFactory INSTANCE = new IdentificationFileFactory();
    
    public IdentificationFileFactory() {
        super(0);
    }
    
    @Override
    public File invoke() {
        return new File(BaseLogStorage.getRootDirectory(), "identification");
    }
    
}
