/*
 * On each pre-draw it waits until the title height equals cache.calculateHeight for maxLines and
 * lines exist. It then unregisters itself and passes the cached value for that line count and text
 * size to onLinesResolved. It always returns true, so drawing proceeds.
 */
package app.cards

import android.view.ViewTreeObserver
import app.binding2.CardTodaySectionBinding as TextCardBinding

class TextLinesPreDrawListener(
  val binding: TextCardBinding,
  val cache: LineCountCalculator,
  val maxLines: Int,
  val onLinesResolved: (Int) -> Unit
) : ViewTreeObserver.OnPreDrawListener {
  override fun onPreDraw(): Boolean {
    if (binding.title.height == cache.calculateHeight(binding, maxLines)) {
      if (binding.title.lineCount > 0) {
        binding.title.viewTreeObserver.removeOnPreDrawListener(this)
        val lines = cache.cacheMap.getValue(LineCountCalculator.Key(binding.title.lineCount, binding.title.textSize.toInt()))
        onLinesResolved(lines)
      }
    }
    return true
  }

}
