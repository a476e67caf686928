package events.registry

import listeners.EventListener
import listeners.StoreListener

/**
 * Process-wide holder of listener sets. The constructor is private, so the only way to get it is
 * getInstance.
 */
class ListenerRegistry {

    /**
     * These are HashSets, so adding the same listener twice keeps only one entry.
     */
    val eventListeners: HashSet<EventListener>
    val storeListeners: HashSet<StoreListener>

    private constructor() {
        storeListeners = HashSet()
        eventListeners = HashSet()
    }

    fun addEventListener(eventListener: EventListener) {
        eventListeners.add(eventListener)
    }

    companion object {

        private var instance: ListenerRegistry? = null

        val getInstance: ListenerRegistry
            get() {
                return InstanceHolder.getInstance()
            }
    }

    private object InstanceHolder {
        fun getInstance(): ListenerRegistry {
            // The null check is repeated inside the lock so that two threads racing here create
            // only one registry.
            if (instance == null) {
                synchronized(ListenerRegistry::class.java) {
                    if (instance == null) {
                        instance = ListenerRegistry()
                    }
                }
            }
            return instance as ListenerRegistry
        }
    }

}
