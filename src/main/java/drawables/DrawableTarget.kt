package drawables

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import co.sylavik.shared.Ln
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * The Picasso target of the launch button's image. The loader keeps it (Picasso holds targets
 * weakly) until the image is loaded or failed, then lets it go; the image is handed on as a
 * drawable, a failure falls back through [onFailed].
 */
class DrawableTarget(
    private val onLoaded: (Drawable) -> Unit,
    private val loader: DrawableLoader,
    private val path: String,
    private val onFailed: () -> Unit,
) : Target {

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        loader.target = null
        onLoaded(BitmapDrawable(loader.application.resources, bitmap))
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        loader.target = null
        Ln.w("DrawableTarget", e, "Could not load image %s", path)
        onFailed()
    }
}
