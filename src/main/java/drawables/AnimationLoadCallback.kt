package drawables

import android.graphics.drawable.Drawable
import animation.LoopingAnimationDrawable
import co.sylavik.shared.Ln

/**
 * The launch button's animation load: once loaded the looping drawable is handed on and plays;
 * a failed load falls back through [onFailed].
 */
class AnimationLoadCallback(
    private val onLoaded: (Drawable) -> Unit,
    private val drawable: LoopingAnimationDrawable,
    private val path: String,
    private val onFailed: () -> Unit,
) : AnimationLoader.Callback {

    override fun onLoaded() {
        onLoaded(drawable)
        drawable.i()
    }

    override fun onFailed(error: Throwable) {
        Ln.w("AnimationLoadCallback", error, "Could not load animation %s", path)
        onFailed()
    }
}
