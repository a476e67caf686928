// Stand-in for protobuf's Internal: the UTF-8 charset and the list type whose copies keep their kind.
package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Internal {

    static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Internal() {
    }

    public interface ProtobufList<E> extends List<E> {
        ProtobufList<E> mutableCopyWithCapacity(int capacity);
    }
}
