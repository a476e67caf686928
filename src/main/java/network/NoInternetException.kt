package network

import java.io.IOException

/**
 * Thrown by networking.RequestInterceptor before a request goes out while the device has no
 * connection; interactors turn its message into the ErrorModel the screen shows.
 */
class NoInternetException(message: String = "No internet connection") : IOException(message)
