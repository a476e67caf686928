// Stand-ins for the session recorder SDK's flow-backed sets: a flow held for buffered collection,
// and a read-only set holding every distinct item its flow has emitted (collected in the
// background from when the set is made).
package app.flow

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import java.util.Collections

class FlowBuffer<T>(source: Flow<T>) : Flow<T> by source.buffer()

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class FlowCollector<T>(source: Flow<T>) : AbstractSet<T>() {
    private val items: MutableSet<T> = Collections.synchronizedSet(LinkedHashSet())

    init {
        GlobalScope.launch { source.collect { items.add(it) } }
    }

    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<T> = synchronized(items) { items.toList() }.iterator()
}
