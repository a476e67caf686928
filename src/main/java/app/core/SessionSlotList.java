/*
 * Fixes CallbackRegistry's type arguments to LifecycleCallbacks and SdkComponent and adds nothing
 * else.
 */
package app.core;

public final class SessionSlotList extends CallbackRegistry<LifecycleCallbacks, SdkComponent> {
}
