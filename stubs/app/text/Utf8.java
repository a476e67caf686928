// Stand-in for protobuf's Utf8 (package-private there): tells whether bytes are complete, valid UTF-8.
package app.text;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

final class Utf8 {

    static final Processor processor = new Processor();

    private Utf8() {
    }

    static final class Processor {

        // 0 when bytes[index, limit) is complete, valid UTF-8, -1 otherwise (callers pass state 0).
        int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
            try {
                StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, index, limit - index));
                return 0;
            } catch (CharacterCodingException e) {
                return -1;
            }
        }
    }
}
