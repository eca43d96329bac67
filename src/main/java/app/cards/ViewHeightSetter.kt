/*
 * Callback that only sets the title's height; reassigning layoutParams makes the view request a
 * new layout.
 */
package app.cards

import app.binding2.CardTodaySectionBinding as TextCardBinding

class ViewHeightSetter(
  val binding: TextCardBinding
) : (Int) -> Unit {
  override fun invoke(height: Int) {
    binding.title.layoutParams = binding.title.layoutParams.apply {
      this.height = height
    }
  }
}
