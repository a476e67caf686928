/*
 * Holds event and store listener sets in one lazily created registry that is reached through the
 * companion. Only event listeners get an add method.
 */
package events.registry

import listeners.EventListener
import listeners.StoreListener

/**
 * Process-wide holder of listener sets, got through getInstance (or instance, once set).
 */
class ListenerRegistry {

    val eventListeners: HashSet<EventListener>
    val storeListeners: HashSet<StoreListener>

    constructor() {
        storeListeners = HashSet()
        eventListeners = HashSet()
    }

    fun addEventListener(eventListener: EventListener) {
        // Being a HashSet, a listener equal to one already present is not stored twice.
        eventListeners.add(eventListener)
    }

    companion object {

        @JvmField
        var instance: ListenerRegistry? = null

        @JvmStatic
        fun getInstance(): ListenerRegistry = InstanceHolder.getInstance()
    }

    private object InstanceHolder {
        fun getInstance(): ListenerRegistry {
            if (instance == null) {
                // The second null check inside the lock makes a caller that waited on the lock
                // reuse the registry that was just created.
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
