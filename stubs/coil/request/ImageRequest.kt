// Stand-in for Coil's ImageRequest (io.coil-kt:coil, served only as an Android archive): what to
// load (data), the drawable shown meanwhile and how the result is scaled.
package coil.request

import android.content.Context
import coil.size.Scale

class ImageRequest(
    val context: Context?,
    val data: Any?,
    val placeholderResId: Int,
    val scale: Scale,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var placeholderResId: Int = 0
        private var scale: Scale = Scale.FIT

        fun data(data: Any?): Builder = apply { this.data = data }

        fun placeholder(drawableResId: Int): Builder = apply { this.placeholderResId = drawableResId }

        fun scale(scale: Scale): Builder = apply { this.scale = scale }

        fun build(): ImageRequest = ImageRequest(context, data, placeholderResId, scale)
    }
}
