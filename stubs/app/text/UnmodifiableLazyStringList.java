// Stand-in for protobuf's UnmodifiableLazyStringList: a read-only view of a LazyStringList.
package app.text;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * Reads pass through to the wrapped list and addByteString throws, as in protobuf's own class.
 */
public class UnmodifiableLazyStringList extends AbstractList<String> implements LazyStringList, RandomAccess {

    private final LazyStringList list;

    public UnmodifiableLazyStringList(LazyStringList list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object getRaw(int index) {
        return list.getRaw(index);
    }

    @Override
    public void addByteString(ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<?> getUnmodifiableList() {
        return list.getUnmodifiableList();
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        return this;
    }
}
