// Stand-in for protobuf's ByteString: an immutable run of bytes that decodes to a String.
package app.text;

import java.nio.charset.Charset;

public final class ByteString {

    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    protected String toStringInternal(Charset charset) {
        return new String(bytes, charset);
    }

    public boolean isValidUtf8() {
        return Utf8.processor.partialIsValidUtf8(0, bytes, 0, bytes.length) == 0;
    }
}
