package images

import androidx.annotation.DrawableRes
import coil.request.ImageRequest

/** Shows the drawable resource while the request's image loads. */
fun ImageRequest.Builder.placeholderResource(@DrawableRes drawableResId: Int): ImageRequest.Builder =
    placeholder(drawableResId)
