/*
 * Holds an ImageCardBinding with a Context and a DeeplinkLauncher; it declares no binding logic
 * itself.
 */
package app.cards

import android.content.Context
import app.binding2.ImageCardBinding
import app.congrat.scenes.DeeplinkLauncher
import app.util.BindingViewHolder

class ImageCardHolder(
  val context: Context,
  val listener: DeeplinkLauncher<*>,
  binding: ImageCardBinding
) : BindingViewHolder<ImageCardBinding>(binding) {

  companion object {
    const val viewType = 0
  }
}
