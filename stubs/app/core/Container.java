// Stand-in for the kotlinx.coroutines flow type the recorder's Source copy extends (a producer of items); no members are called.
package app.core;

public interface Container<E> {
}
