package auth

/**
 * The init block runs once, on first access to this object.
 */
public object LoggerHolder {
    init {
        // Loads the default logger together with this object
        okhttp3.logging.HttpLoggingInterceptor.Logger.DEFAULT
    }
}
