// Stand-in for the kotlinx.coroutines internal the recorder's ChannelCollector copy calls (emitAll over a channel): hands each item the channel receives to the consumer, cancelling the channel at the end when asked to consume it.
@file:JvmName("ChannelCollectorKt")

package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ReceiveChannel

@Suppress("UNCHECKED_CAST")
fun collectFrom(consumer: SuspendConsumer<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean, continuation: Continuation<Any?>): Any? =
    (suspend {
        try {
            for (item in channel) {
                consumer.accept(item)
            }
        } finally {
            if (consume) channel.cancel()
        }
    } as (Continuation<Any?>) -> Any?).invoke(continuation)
