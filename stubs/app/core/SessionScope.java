// Stand-in for the coroutine scope the recorder's CoroutineDispatcherConfig copy builds contexts from: a kotlinx CoroutineScope whose context it reads as getContext().
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface SessionScope extends CoroutineScope {

    default CoroutineContext getContext() {
        return getCoroutineContext();
    }
}
