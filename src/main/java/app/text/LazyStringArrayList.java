/*
 * Stores a list of strings whose elements may be kept as String, ByteString or raw byte[]. Each
 * element is decoded to a String only when it is read. get caches the decoded String back into the
 * slot, but only if the bytes were valid UTF-8. Callers that need the original bytes can read them
 * with getRaw. Every mutator first calls ensureIsMutable and bumps modCount for structural
 * changes.
 */
package app.text;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class LazyStringArrayList extends AbstractProtobufList<String> implements LazyStringList, RandomAccess {

    // Creates an instance and marks it immutable; the reference is not kept.
    static {
        new LazyStringArrayList(10).isMutable = false;
    }

    /**
     * Holds the raw elements, each a String, ByteString or byte[]; the types are mixed and decoded
     * on demand.
     */
    public final List<Object> list;

    /**
     * Constructs a new mutable {@code LazyStringArrayList}.
     */
    public LazyStringArrayList(int initialCapacity) {
        super();
        this.list = new ArrayList<Object>(initialCapacity);
    }

    /**
     * Adopts the given list as its storage rather than copying it, so later changes to that list
     * show through.
     */
    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        // An immutable list is returned as is, since it cannot change; a mutable one gets a
        // read-only wrapper.
        return isMutable ? new UnmodifiableLazyStringList(this) : this;
    }

    @Override
    public List<?> getUnmodifiableList() {
        // Exposes the raw elements, so readers see undecoded ByteString and byte[] values.
        return Collections.unmodifiableList(list);
    }

    @Override
    public Internal.ProtobufList<String> mutableCopyWithCapacity(int capacity) {
        // For example, with 3 elements, a requested capacity of 2 throws, while 3 or more
        // succeeds.
        if (capacity < size()) {
            // Capacity is less than the current size.
            throw new IllegalArgumentException();
        }
        ArrayList<Object> newList = new ArrayList<>(capacity);
        // Copies the raw elements, so bytes are not decoded by the copy.
        newList.addAll(list);
        return new LazyStringArrayList(newList);
    }

    @Override
    public String get(int index) {
        final Object o = list.get(index);
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            final ByteString bs = (ByteString) o;
            // An empty ByteString maps straight to the empty string without decoding.
            final String s = bs.size() == 0 ? "" : bs.toStringInternal(Internal.UTF_8);
            if (bs.isValidUtf8()) {
                // Invalid UTF-8 is returned decoded but left raw in the slot, so getRaw still
                // yields the original bytes.
                list.set(index, s);
            }
            return s;
        } else {
            final byte[] ba = (byte[]) o;
            final String s = new String(ba, Internal.UTF_8);
            // Cache the decoded string only when the bytes are complete, valid UTF-8.
            if (Utf8.processor.partialIsValidUtf8(0, ba, 0, ba.length) == 0) {
                list.set(index, s);
            }
            return s;
        }
    }

    @Override
    public Object getRaw(int index) {
        return list.get(index);
    }

    /**
     * Decodes like get but never writes back, because the element is already out of the list.
     */
    public static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            final ByteString bs = (ByteString) o;
            return bs.size() == 0 ? "" : bs.toStringInternal(Internal.UTF_8);
        } else {
            return new String((byte[]) o, Internal.UTF_8);
        }
    }

    @Override
    public void add(int index, String element) {
        ensureIsMutable();
        list.add(index, element);
        // Bumped on each structural change so iterators can detect changes made while they run.
        modCount++;
    }

    @Override
    public void addByteString(ByteString element) {
        ensureIsMutable();
        list.add(element);
        modCount++;
    }

    @Override
    public String remove(int index) {
        ensureIsMutable();
        Object o = list.remove(index);
        modCount++;
        // Returns the removed element in decoded form, whatever type it was stored as.
        return asString(o);
    }

    @Override
    public String set(int index, String s) {
        ensureIsMutable();
        // Replacing a slot is not a structural change, so modCount stays as it is.
        return asString(list.set(index, s));
    }

    @Override
    public boolean addAll(Collection<? extends String> c) {
        // Appends at the end by inserting at the current size.
        return addAll(size(), c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends String> collection) {
        ensureIsMutable();
        // When copying from another LazyStringList, directly copy the underlying elements rather than
        // forcing them to be decoded to Strings.
        Collection<?> iterable = collection instanceof LazyStringList
                ? ((LazyStringList) collection).getUnmodifiableList()
                : collection;
        boolean ret = list.addAll(index, iterable);
        // modCount rises even when the collection was empty and nothing was added.
        modCount++;
        return ret;
    }

    @Override
    public void clear() {
        ensureIsMutable();
        list.clear();
        modCount++;
    }

    @Override
    public int size() {
        return list.size();
    }
}
