/*
 * A coroutine Job that can also supply a value of type T on demand.
 */
package app.core;

import kotlinx.coroutines.Job;

public interface ValueProvider<T> extends Job {
    
    T provide();

}
