/*
 * Holds a cached pool that spawns or reuses threads on demand and a single-thread executor running
 * tasks in submission order.
 */
package core.async

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ExecutorHolder {
    val cachedPool: ExecutorService =
        Executors.newCachedThreadPool() // Use ExecutorService interface
    val singlePool: ExecutorService =
        Executors.newSingleThreadExecutor()    // Use ExecutorService interface
}
