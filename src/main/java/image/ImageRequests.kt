package image

import coil.request.ImageRequest

/** The drawable an image request shows until (or instead of) its image. */
fun ImageRequest.Builder.withPlaceholder(drawableResId: Int): ImageRequest.Builder = placeholder(drawableResId)
