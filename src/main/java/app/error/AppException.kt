package app.error

/**
 * Exception carrying an error message.
 */
class AppException(
    message: String?
) : Exception(
    message
) {
    /**
     * A fixed value keeps Java serialization compatible across builds of this class.
     */
    private companion object {
        /**
         * Serial version UID
         */
        private const val serialVersionUID: Long = -5429313798902234160L
    }
}
