// Stand-in for the kotlinx.coroutines internal the recorder's Dispatchers copy falls back to when its scheduler is off (the old common pool): runs each block on the JDK's common fork-join pool.
package app.core;

import java.util.concurrent.ForkJoinPool;
import kotlin.coroutines.CoroutineContext;

public final class LegacyDispatcher extends Dispatcher {

    public static final LegacyDispatcher INSTANCE = new LegacyDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        ForkJoinPool.commonPool().execute(block);
    }
}
