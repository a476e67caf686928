// Stand-in for the kotlinx.coroutines receiver node that AbstractChannel keeps while a receiver waits; called for no member.
package app.core;

public abstract class ReceiveNode<E> {
}
