/*
 * Wraps an IOException in a RuntimeException, keeping it in original and in a mutable error field.
 */
package net.soltezo

import java.io.IOException

class WrappedIoException(val original: IOException) : RuntimeException(original) {
    var error : IOException = original
}
