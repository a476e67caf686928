package app.imagesource

/**
 * Defines Enum type class for image source
 */
enum class ImageSource {
    /**
     * Declaration order sets ordinal(), so reordering changes any value saved by ordinal.
     */
    GALLERY,
    CAMERA,
    BOTH
}
