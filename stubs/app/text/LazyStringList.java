// Stand-in for protobuf's LazyStringList: a string list that also holds raw, not yet decoded elements.
package app.text;

import java.util.List;

public interface LazyStringList extends List<String> {

    Object getRaw(int index);

    void addByteString(ByteString element);

    List<?> getUnmodifiableList();

    LazyStringList getUnmodifiableView();
}
