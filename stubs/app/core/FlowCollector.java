// Stand-in for the kotlinx.coroutines flow shape the recorder's ChannelCollector copy implements: hands each item to the consumer; returns the suspension marker when it suspends.
package app.core;

import kotlin.coroutines.Continuation;

public interface FlowCollector<T> {

    Object emit(SuspendConsumer consumer, Continuation continuation);
}
