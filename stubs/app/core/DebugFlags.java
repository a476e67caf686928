// Stand-in for the kotlinx.coroutines debug settings the recorder's coroutine copies read: the library's own DEBUG flag and coroutine id sequence.
package app.core;

import java.util.concurrent.atomic.AtomicLong;
import kotlinx.coroutines.DebugKt;

public final class DebugFlags {

    public static final boolean enabled = DebugKt.getDEBUG();

    public static final AtomicLong sequence = DebugKt.getCOROUTINE_ID();
}
