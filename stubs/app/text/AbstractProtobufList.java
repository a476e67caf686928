// Stand-in for protobuf's AbstractProtobufList (package-private there): a list that can be made immutable.
package app.text;

import java.util.AbstractList;

abstract class AbstractProtobufList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {

    boolean isMutable = true;

    protected void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
