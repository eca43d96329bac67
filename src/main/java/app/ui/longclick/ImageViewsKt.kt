/*
 * Picasso helpers that load a URL into an ImageView, either fitted and cropped to an oval with a
 * placeholder or loaded as is. Both take Picasso from the application component.
 */
@file:JvmName("ImageViewsKt")

package app.ui.longclick

import android.widget.ImageView
import androidx.compose.ui.platform.b2_2
import app.injection.ActivityComponentFactory
import app.injection.AppComponent
import app.ui.imagetransform.ShapeOptions
import app.ui.imagetransform.ShapedBitmapTransform
import co.sylavik.app.R
import qc0.c_2

@JvmField
val circleTransformation: ShapedBitmapTransform = ShapedBitmapTransform(ShapeOptions().apply {
	oval = true
})

fun ImageView.loadCircleImage(url: String?) {
	// Nothing is requested, and the view keeps whatever it shows, unless b2_2.t0 accepts the url.
	if (b2_2.t0(url)) {
		// The cast throws ClassCastException if the application component is not an AppComponent.
		val picasso = (ActivityComponentFactory.getApplicationComponent(context) as AppComponent).picasso()
		// fit() waits until the view has been measured and sizes the image to it; noFade() skips
		// the fade-in.
		picasso.load(url)
				.noFade()
				.fit()
				.transform(circleTransformation)
				.placeholder(R.drawable.circle_photo_placeholder)
				.into(this)
	}
}

/**
 * The file-level holder the image binding adapters read (ImageTextBinding); no member of it is used.
 */
@JvmField
var holder: c_2? = null

fun loadImage(imageView: ImageView, url: String?) {
	if (b2_2.t0(url)) {
		val picasso = (ActivityComponentFactory.getApplicationComponent(imageView.context) as AppComponent).picasso()
		picasso.load(url).into(imageView)
	}
}
