package drawables

import android.app.Application
import com.squareup.picasso.Picasso

/**
 * What the ritual detail's launch button loads its icon with: animation files through
 * [animationLoader] into a looping drawable, other images through [picasso] into [target], which
 * is kept here while its load runs.
 */
class DrawableLoader(
    val application: Application,
    val picasso: Picasso,
    val animationLoader: AnimationLoader,
) {
    var target: DrawableTarget? = null
}
