/*
 * Blurs an image through Glide by scaling alone: it shrinks with filtering, then enlarges back to
 * the input's own size. All instances are equal and share one cache key, so Glide treats them as
 * one transformation.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs an image for a card's background: scaled down to an eighth and back up, filtered.
 */
class ImageTransform(val context: Context?) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // maxOf(1, ...) keeps each side at least one pixel. Without it, a 5-pixel-wide image would
        // scale to width 0, which createScaledBitmap rejects.
        val small = Bitmap.createScaledBitmap(toTransform, maxOf(1, toTransform.width / 8), maxOf(1, toTransform.height / 8), true)
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.common.ImageTransform".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is ImageTransform

    override fun hashCode(): Int = "app.common.ImageTransform".hashCode()
}
