/*
 * Adapts a Picasso Target to a task: a loaded bitmap completes the task with a pair of its layer
 * and that bitmap, and a failed load completes it with an error.
 */
package congrat.layerscene

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.task.TaskCompletionSource2
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerSceneLayer
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class BitmapLoadCallback(
        val result: TaskCompletionSource2<Pair<LayerSceneLayer, Bitmap>>,
        val layer: LayerSceneLayer) : Target {

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        // Picasso may pass a null exception, so a RuntimeException is used instead and the task
        // still ends in an error.
        result.setError(e ?: RuntimeException("Loading bitmap failed"))
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
        val pair = Pair(layer, bitmap)
        result.setResult(pair);
    }
}
