package util

import android.content.res.Resources
import android.graphics.Bitmap

/**
 * Prepares a bitmap for a notification's large icon: one larger than the system's large icon size
 * is scaled down to fit it, keeping its aspect ratio; a smaller one is returned as it is.
 */
object LargeImageLoader {

    @JvmStatic
    fun load(bitmap: Bitmap): Bitmap {
        val res = Resources.getSystem()
        val maxWidth = res.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        val maxHeight = res.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
        if (maxWidth <= 0 || maxHeight <= 0 || (bitmap.width <= maxWidth && bitmap.height <= maxHeight)) {
            return bitmap
        }
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        val width = maxOf(1, (bitmap.width * scale).toInt())
        val height = maxOf(1, (bitmap.height * scale).toInt())
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
