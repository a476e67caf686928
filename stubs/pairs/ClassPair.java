// Stand-in for the (class, value) entry DynamicValueHolder's kind 9 keeps in its ordered list.
package pairs;

public final class ClassPair<A, B> {

    public final A first;
    public final B second;

    public ClassPair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
