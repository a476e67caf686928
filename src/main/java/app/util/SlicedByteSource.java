/*
 * Exposes a window of another byte source. The constructor clamps the start and end into the
 * parent's size. openStream shifts offsets by start and clamps them to the window before
 * delegating to the parent.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedByteSource extends ByteSource {

    public SlicedByteSource(ByteSource byteSource, long offset, long length) {
        this.source = byteSource;
        long clampedOffset = clamp(offset);
        this.start = clampedOffset;
        this.end = clamp(clampedOffset + length);
    }

    @Override
    public final InputStream openStream(long offset, long length) throws IOException {
        // With a parent of size 100 and a slice from 90 to 100, openStream(5, 20) asks the parent
        // for 5 bytes from 95. close leaves the parent open.
        long offset2 = Math.min(clamp(start + offset), end);
        long clampedLength = Math.min(clamp(offset2 + length), end);
        return source.openStream(offset2, clampedLength - offset2);
    }

    public final long clamp(long value) {
        if (value < 0L) {
            return 0L;
        }
        long size = source.size();
        if (value > size) {
            return size;
        }
        return value;
    }


    @Override
    public final long size() {
        return end - start;
    }

    @Override
    public final void close() {
    }
    public final ByteSource source;
    public final long start, end;
}
