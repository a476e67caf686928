/*
 * A byte source of fixed size that opens streams over an offset and a length.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class ByteSource implements Closeable {
    public abstract long size();

    public abstract InputStream openStream(long offset, long length)
            throws IOException;
}
