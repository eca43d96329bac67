/*
 * Connects a Picasso image load to a suspended coroutine. When the bitmap loads, it is placed on
 * imageTarget's view and the coroutine resumes. When the load fails, the coroutine resumes with
 * MediaLoadingFailedException.
 */
package co.sylavik.app.ui.screen.congrat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import kotlinx.coroutines.CancellableContinuation

class BitmapLoadTarget(private val continuation: CancellableContinuation<Unit>, private val imageTarget: DynamicSceneFragment.PicassoMediaTarget) : Target {
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        imageTarget.view.setImageBitmap(bitmap)
        // The isActive check skips a continuation that was already resumed or cancelled, because
        // resuming one twice throws.
        if (continuation.isActive) continuation.resumeWith(Result.success(Unit))
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        if (continuation.isActive) continuation.resumeWith(Result.failure(DynamicSceneFragment.MediaLoadingFailedException(e)))
    }
}
