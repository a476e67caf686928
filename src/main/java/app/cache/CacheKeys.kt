package app.cache

/**
 * Process-wide mutable keys that start empty; every reader sees the last value assigned.
 */
object CacheKeys {
    var firstKey = ""
    var secondKey = ""
    var thirdKey = ""
}
