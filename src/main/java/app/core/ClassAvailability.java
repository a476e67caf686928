/*
 * Reports whether a class can be loaded by name, and keeps every answer in one static map shared
 * by all callers.
 */
package app.core;

import java.util.HashMap;

public final class ClassAvailability {
    public static final ClassAvailability instance = null;
    public static final HashMap<String, Boolean> cache = new HashMap<>();

    public static final boolean isClassAvailable(String className, boolean useCache) {
        if (useCache) {
            HashMap<String, Boolean> hashMap = cache;
            if (hashMap.containsKey(className)) {
                Boolean bool = hashMap.get(className);
                // A key that maps to null falls through to a fresh lookup instead of returning.
                if (bool != null) {
                    return bool.booleanValue();
                }
            }
        }
        boolean available = false;
        try {
            // Any Throwable thrown while loading, including linkage errors, counts as unavailable.
            Class.forName(className);
            available = true;
        } catch (Throwable th) {
        }
        // The answer is stored even when useCache is false, so a later cached call will reuse it.
        cache.put(className, Boolean.valueOf(available));
        return available;
    }
}
