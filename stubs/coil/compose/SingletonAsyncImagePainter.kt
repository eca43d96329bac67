// Stand-in for Coil's rememberAsyncImagePainter (io.coil-kt:coil-compose, served only as an Android
// archive): the painter of an image loaded from its request's data. The stand-in loads nothing; it
// keeps the request and shows as its placeholder resource until then.
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import coil.request.ImageRequest

class AsyncImagePainter(val request: ImageRequest) : Painter() {
    override val intrinsicSize: Size get() = Size.Zero
}

@Composable
fun rememberAsyncImagePainter(model: Any?): AsyncImagePainter {
    val request = model as? ImageRequest ?: ImageRequest(null, model, 0, coil.size.Scale.FIT)
    return remember(request) { AsyncImagePainter(request) }
}
