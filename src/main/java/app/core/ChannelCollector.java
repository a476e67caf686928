/*
 * Feeds a Source's items into a suspending consumer as a flow collector. The result becomes Unit
 * unless the call suspended.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ChannelCollector implements FlowCollector<Object> {
    public final Source source;

    public ChannelCollector(Source source) {
        this.source = source;
    }

    @Override
    public Object emit(SuspendConsumer consumer, Continuation continuation) {
        // Items are read from the source on each emit, so they reflect the source at that moment;
        // the true flag is passed as given.
        Object result = ChannelCollectorKt.collectFrom(consumer, source.getItems(), true, continuation);

        // Pass the suspension marker through; otherwise collection has completed
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result == suspended ? result : Unit.INSTANCE;
    }
}
