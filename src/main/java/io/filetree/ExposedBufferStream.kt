package io.filetree

import java.io.ByteArrayOutputStream

/**
 * Custom implementation of a {@link ByteArrayOutputStream} that
 * allows access to the internal {@link ByteArray} buffer.
 *
 * @param size The initial size of the buffer.
 */
internal class ExposedBufferStream(
    size: Int
) : ByteArrayOutputStream(
    size
) {
    /**
     * Returns the internal buffer.
     *
     * @return the internal buffer.
     */
    fun getBuffer(): ByteArray =
        buf
}
